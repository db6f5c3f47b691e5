/*
 * Flow collector that splits each emitted Pair into two arguments for a suspending block, so a
 * flow of pairs can feed a two-parameter lambda.
 */
package app.ui4;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;

public final class PairSuspendCollector<T> implements FlowCollector {
    public final SuspendLambda function;

    public PairSuspendCollector(Function3<? super Integer, ? super Integer, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.function = (SuspendLambda) block;
    }

    @Override // lo.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a Pair, or the cast throws.
        Pair pair = (Pair) value;
        Object first = pair.getFirst();
        Object result = ((Function3) this.function).invoke(first, pair.getSecond(), continuation);
        // If the block suspends, its marker is returned so the flow's emit suspends too; any other
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
