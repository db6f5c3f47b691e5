package app.trip.coroutines;

import coroutines.Continuation;
import flow.FlowCollector;
import stdlib.Unit;

public final class NoOpBooleanCollector<T> implements FlowCollector {

    /**
     * Shared collector that discards every value it receives.
     */
    public static final NoOpBooleanCollector instance = new NoOpBooleanCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
