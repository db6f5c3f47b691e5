/*
 * Emits one peek height. After a 350 ms wait it reads the peek header's height, adds
 * ScreenSizes.bottomOffset, emits the sum once and completes. create builds a fresh instance
 * carrying the collector and invoke runs it, so each collection of the flow gets its own state.
 * The label field drives invokeSuspend: 0 starts the delay, 1 continues after it, and 2 ends once
 * the emit resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.trip

import app.ui.binding3.MainBinding
import app.ui4.ScreenSizes
import app.ui4.bottomOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(className = "app.ui.trip.fragment.exts.FragmentTripBindingKt\$listenerPeekHeightAsync\$1\$1", sourceFile = "FragmentTripBinding.kt", lineNumbers = [65, 69], methodName = "invokeSuspend")
internal class PeekHeightCollector(completion: Continuation<Any?>?, private val binding: MainBinding) : SuspendLambda(2, completion), Function2<FlowCollector<Int>, Continuation<Unit>, Any?> {
    private var collector: FlowCollector<Int>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val peekCollector = PeekHeightCollector(completion as Continuation<Any?>, this.binding)
        peekCollector.collector = value as FlowCollector<Int>?
        return peekCollector
    }

    override fun invoke(collector: FlowCollector<Int>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as PeekHeightCollector).invokeSuspend(Result.success(Unit))
    }

    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Int>
        when (label) {
            0 -> {
                result.throwOnFailure()
                collector = this.collector!!
                label = 1
                // With label already 1, a delay that suspends resumes into the state 1 branch,
                // which reads the collector again before measuring.
                if (suspend { delay(350L) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                collector = this.collector!!
                result.throwOnFailure()
            }
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val height = binding.includeBottom.peekHeader.height
        // Example: a 96 px header and a bottomOffset of 24 emit 120. Unlike the bottom-space
        // measure, no spacing, footer or bar is added.
        val peekHeight = height + ScreenSizes.bottomOffset()
        // Clearing the field before the emit drops the stored reference, while the local collector
        // still carries the emit.
        this.collector = null
        label = 2
        if (suspend { collector.emit(peekHeight) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

}
