package app.ui4;

import al.Pair;
import al.Unit;
import el.Continuation;
import coroutines.CoroutineSingletons;
import gl.SuspendLambda;
import lo.FlowCollector;
import nl.Function3;

public final class PairSuspendCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public PairSuspendCollector(Function3<? super Integer, ? super Integer, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object a(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        Object first = pair.n;
        Object result = ((Function3) this.function).s(first, pair.o, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
