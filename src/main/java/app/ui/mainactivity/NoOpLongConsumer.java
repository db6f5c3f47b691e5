/*
 * Shared single instance of a one-argument function that casts its argument to Long and returns
 * Unit, with no other effect.
 */
package app.ui.mainactivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpLongConsumer extends Lambda implements Function1 {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer(1);

    public NoOpLongConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments that are neither Long nor null throw ClassCastException.
        Long value = (Long) obj;
        return Unit.INSTANCE;
    }
}
