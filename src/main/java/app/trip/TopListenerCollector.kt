/*
 * Emits one Int, the top edge that content must stay below. It starts from the first component of
 * the first navigationInsetsFlow pair for the root view. That value is pushed down to the bottom
 * of linearLayout and of the refresh include when either is visible and fully opaque. The job
 * waits 350 ms, awaits the insets, measures, emits once and completes. invokeSuspend keeps its
 * place in label: 0 starts the delay, 1 resumes after it, 2 resumes with the insets, and 3 resumes
 * after the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.trip

import app.support.FlowAwait
import app.ui.binding3.MainBinding
import app.ui4.navigationInsetsFlow
import extensions.orDefault
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

@DebugMetadata(className = "app.ui.trip.fragment.exts.FragmentTripBindingKt\$listenerTopAsync\$1\$1", sourceFile = "FragmentTripBinding.kt", lineNumbers = [27, 29, 39], methodName = "invokeSuspend")
internal class TopListenerCollector(completion: Continuation<Any?>?, private val binding: MainBinding) : SuspendLambda(2, completion), Function2<FlowCollector<Int>, Continuation<Unit>, Any?> {
    private var collector: FlowCollector<Int>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val listener = TopListenerCollector(completion as Continuation<Any?>, this.binding)
        listener.collector = value as FlowCollector<Int>?
        return listener
    }

    override fun invoke(collector: FlowCollector<Int>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as TopListenerCollector).invokeSuspend(Result.success(Unit))
    }

    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val binding = this.binding
        val collector: FlowCollector<Int>
        // These locals are rebuilt on every resume. true sends the code to fetch the insets, while
        // the state 2 branch turns it off and supplies the resumed value.
        var awaitInsets = true
        var insetsValue: Any? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                collector = this.collector!!
                label = 1
                if (suspend { delay(350L) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                collector = this.collector!!
                result.throwOnFailure()
            }
            2 -> {
                collector = this.collector!!
                result.throwOnFailure()
                // After a suspended firstOrNull, the insets pair arrives as the result value.
                insetsValue = result.getOrNull()
                awaitInsets = false
            }
            3 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (awaitInsets) {
            val root: View = binding.root
            val insetsFlow = navigationInsetsFlow(root)
            // The collector is stored back before suspending so the state 2 branch can read it
            // again.
            this.collector = collector
            label = 2
            insetsValue = suspend { insetsFlow.firstOrNull() }.startCoroutineUninterceptedOrReturn(this)
            if (insetsValue === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // firstOrNull gives null when the insets flow ends without a value, so the pair may be
        // null here.
        val insets = insetsValue as Pair<*, *>?
        var top = (insets?.first as Int?).orDefault(0)
        val frameGoHome: View = binding.linearLayout
        // only fully shown views push the top edge down
        if (frameGoHome.visibility == View.VISIBLE) {
            val goHome = binding.linearLayout
            if (goHome.alpha == 1.0f) {
                top = max(top, goHome.bottom)
            }
        }
        val refresh = binding.includeRefresh
        val refreshRoot: View = refresh.root
        // The refresh include applies the same rule to the result so far. A visible, opaque
        // include with bottom 200 lifts 140 to 200, while one with bottom 100 leaves 140.
        val topHeight = if (refreshRoot.visibility == View.VISIBLE && refresh.root.alpha == 1.0f)
            max(top, refresh.root.bottom) else top
        // Clearing the field before the final emit releases the stored collector. State 3 only
        // checks the result for failure.
        this.collector = null
        label = 3
        if (suspend { collector.emit(topHeight) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

}
