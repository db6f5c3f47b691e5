/*
 * Flow collector that ignores each emitted value and runs a no-argument suspending block once per
 * emission.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function1;

public final class SuspendLambdaCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public SuspendLambdaCollector(Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        Object result = ((Function1) this.function).invoke(continuation);
        // Returning the suspension marker unchanged lets emit suspend with the block. A finished
        // block's own result is dropped in favour of Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
