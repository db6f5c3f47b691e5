/*
 * Shares one stateless no-argument function whose invoke passes 52 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier52 extends Lambda implements Function0 {

    public static final DimenSupplier52 INSTANCE;

    static {
        DimenSupplier52 instance = new DimenSupplier52(0);
        INSTANCE = instance;
    }

    public DimenSupplier52(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(52));
    }
}
