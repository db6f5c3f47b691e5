/*
 * Flow collector that passes each emitted number, cut to an int, to a suspending block.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;

public final class IntSuspendCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public IntSuspendCollector(Function2<? super Integer, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // intValue truncates, so 3.7 emitted as a Double arrives as 3, and 5L arrives as 5.
        Integer num = new Integer(((Number) value).intValue());
        Object result = ((Function2) this.function).invoke(num, continuation);
        // The suspension marker is passed back so that the flow's emit suspends along with the
        // block; any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
