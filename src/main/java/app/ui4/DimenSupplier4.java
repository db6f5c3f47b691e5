/*
 * Shares one stateless no-argument function whose invoke passes 4 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier4 extends Lambda implements Function0 {

    public static final DimenSupplier4 INSTANCE;

    static {
        DimenSupplier4 instance = new DimenSupplier4(0);
        INSTANCE = instance;
    }

    public DimenSupplier4(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(4));
    }
}
