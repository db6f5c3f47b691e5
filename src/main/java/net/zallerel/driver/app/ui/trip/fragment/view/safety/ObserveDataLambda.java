/*
 * Pairs the latest safety info with the latest motion, in that order, so a downstream collector
 * gets both as one value. Of the four arguments, the first is ignored and the last is the
 * continuation.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;



@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl$observeData$1$1", f = "SafetyViewImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveDataLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public SafetyMotionHolder.SafetyMotion motion;
    public SafetyViewModel.SafetyInfo state;

    public ObserveDataLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ObserveDataLambda observeDataLambda = new ObserveDataLambda(4, (Continuation) obj4);
        // Argument order matters: the second argument must be a SafetyMotion and the third a
        // SafetyInfo, or the casts throw.
        observeDataLambda.motion = (SafetyMotionHolder.SafetyMotion) obj2;
        observeDataLambda.state = (SafetyViewModel.SafetyInfo) obj3;
        return observeDataLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The pair is (state, motion). SafetyAnimationCollector reads first as SafetyInfo and
        // second as SafetyMotion, so swapping the order breaks that collector.
        return new Pair<>(this.state, this.motion);
    }
}
