/*
 * Suspend lambda over a flow collector that emits nothing and finishes with Unit. Each invoke
 * builds a fresh instance through create and runs it at once, so no state carries between calls.
 */
package app.trip.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl$observeData$1$targetYChanged$1$2", f = "SafetyViewImpl.kt", l = {}, m = "invokeSuspend")
public final class TargetYChangedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure delivered as the resume value. Otherwise the body has nothing to
		// await.
		ResultKt.throwOnFailure(obj);

		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object flowCollector, Object completion) {
		FlowCollector flowCollector2 = (FlowCollector) flowCollector;
		return ((TargetYChangedSuspendLambda) create(flowCollector2, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public TargetYChangedSuspendLambda() {
		super(0, null);
		// This constructor always throws NullPointerException, so instances must come from the
		// arity constructor.
		throw null;
	}

	public TargetYChangedSuspendLambda(int arity, Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final Continuation create(Object obj, Continuation completion) {
		// Arity 2 matches Function2: the collector plus the continuation.
		return new TargetYChangedSuspendLambda(2, completion);
	}
}
