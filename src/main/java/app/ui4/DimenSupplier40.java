/*
 * Shares one stateless no-argument function whose invoke passes 40 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier40 extends Lambda implements Function0 {

    public static final DimenSupplier40 INSTANCE;

    static {
        DimenSupplier40 instance = new DimenSupplier40(0);
        INSTANCE = instance;
    }

    public DimenSupplier40(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(40));
    }
}
