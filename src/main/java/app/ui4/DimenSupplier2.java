/*
 * Shares one stateless no-argument function whose invoke passes 2 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier2 extends Lambda implements Function0 {

    public static final DimenSupplier2 INSTANCE;

    static {
        DimenSupplier2 instance = new DimenSupplier2(0);
        INSTANCE = instance;
    }

    public DimenSupplier2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(2));
    }
}
