package app.ui4;

import al.Unit;
import el.Continuation;
import coroutines.CoroutineSingletons;
import gl.SuspendLambda;
import lo.FlowCollector;
import nl.Function1;

public final class SuspendLambdaCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public SuspendLambdaCollector(Function1<? super Continuation<? super Unit>, ? extends Object> block) {
        // block must be a SuspendLambda, or this cast throws ClassCastException.
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object a(Object value, Continuation continuation) {
        Object unit = Unit.a;
        Object result = ((Function1) this.function).u(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
