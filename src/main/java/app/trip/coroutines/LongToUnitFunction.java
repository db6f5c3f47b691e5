package app.trip.coroutines;

import functions.Function1;
import runtime.Lambda;
import stdlib.Unit;

public final class LongToUnitFunction
        extends Lambda
        implements Function1 {

    /**
     * Shared one-argument function that ignores its argument and always returns Unit.
     */
    public static final LongToUnitFunction instance = new LongToUnitFunction(1);
    public LongToUnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
