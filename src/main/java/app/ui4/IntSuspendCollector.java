package app.ui4;

import al.Unit;
import el.Continuation;
import coroutines.CoroutineSingletons;
import gl.SuspendLambda;
import lo.FlowCollector;
import nl.Function2;

public final class IntSuspendCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public IntSuspendCollector(Function2<? super Integer, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object a(Object value, Continuation continuation) {
        Integer num = new Integer(((Number) value).intValue());
        Object result = ((Function2) this.function).B(num, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
