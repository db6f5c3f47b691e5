/*
 * Flow collector that drops every emitted value and returns Unit at once without suspending; the
 * static instance is shared.
 */
package app.trip.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class NoOpBooleanCollector<T> implements FlowCollector {

    public static final NoOpBooleanCollector instance = new NoOpBooleanCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
