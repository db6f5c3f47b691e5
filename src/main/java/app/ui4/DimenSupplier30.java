/*
 * Shares one stateless no-argument function whose invoke passes 30 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier30 extends Lambda implements Function0 {

    public static final DimenSupplier30 INSTANCE;

    static {
        DimenSupplier30 instance = new DimenSupplier30(0);
        INSTANCE = instance;
    }

    public DimenSupplier30(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(30));
    }
}
