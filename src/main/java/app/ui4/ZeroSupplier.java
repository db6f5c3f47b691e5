/*
 * Singleton no-argument function returning a boxed Integer 0 without calling dpToPx; ScreenSizes
 * passes it to j_2.d for dimen0.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroSupplier extends Lambda implements Function0 {

    public static final ZeroSupplier INSTANCE;

    static {
        ZeroSupplier instance = new ZeroSupplier(0);
        INSTANCE = instance;
    }

    public ZeroSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(0);
    }
}
