/*
 * Serves as the per-value transform for the top-edge measurement. For each upstream value it wraps
 * TopListenerCollector in a flow and emits all of that flow's values to the downstream collector,
 * returning when that flow completes. invoke prepares a new instance with the collector and value,
 * then invokeSuspend runs a two-state machine on label: 0 starts emitAll and 1 resumes after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.trip

import app.support.FlowAwait
import app.ui.binding3.MainBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

@DebugMetadata(className = "app.ui.trip.fragment.exts.FragmentTripBindingKt\$listenerTopAsync\$\$inlined\$flatMapLatest\$1", sourceFile = "FragmentTripBinding.kt", lineNumbers = [189], methodName = "invokeSuspend")
internal class TopFlatMapJob(private val binding: MainBinding, completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<FlowCollector<Int>, Any?, Continuation<Unit>, Any?> {
    private var label: Int = 0

    private var latestValue: Any? = null

    private var flowCollector: FlowCollector<Int>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = flowCollector!!
                val listener = TopListenerCollector(null, binding)
                // Each collection of topFlow goes through the listener's invoke, which creates its
                // own instance, so the listener built here holds no collector itself.
                val topFlow = flow(listener as suspend FlowCollector<Int>.() -> Unit)
                label = 1
                if (suspend { collector.emitAll(topFlow) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // A failure from emitAll, such as cancellation, is rethrown here when the job resumes.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(flowCollector: FlowCollector<Int>, value: Any?, completion: Continuation<Unit>): Any? {
        val job = TopFlatMapJob(binding, completion as Continuation<Any?>)
        job.flowCollector = flowCollector
        job.latestValue = value
        return job.invokeSuspend(Result.success(Unit))
    }

}
