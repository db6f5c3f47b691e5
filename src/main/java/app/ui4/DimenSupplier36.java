/*
 * Shares one stateless no-argument function whose invoke passes 36 to ContextKt.dpToPx and returns
 * the result boxed as an Integer; ScreenSizes passes INSTANCE to j_2.d.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimenSupplier36 extends Lambda implements Function0 {

    public static final DimenSupplier36 INSTANCE;

    static {
        DimenSupplier36 instance = new DimenSupplier36(0);
        INSTANCE = instance;
    }

    public DimenSupplier36(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ContextKt.dpToPx(36));
    }
}
