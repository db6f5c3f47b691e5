/*
 * Emits one Int: the space taken at the bottom of the screen. The value is the peek header height
 * plus bottomOffset and spacing, with the footer and the bottom bar added when they show. It waits
 * 350 ms, reads the view heights, emits once and completes. invoke goes through create to get a
 * fresh instance that holds the collector. invokeSuspend steps on label: 0 starts the delay, 1
 * resumes after it, and 2 resumes after the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.trip

import app.ui.binding3.MainBinding
import app.ui4.ScreenSizes
import app.ui4.bottomOffset
import app.ui4.spacing
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(className = "app.ui.trip.fragment.exts.FragmentTripBindingKt\$listenerBottomAsync\$1\$1", sourceFile = "FragmentTripBinding.kt", lineNumbers = [46, 58], methodName = "invokeSuspend")
internal class BottomListenerCollector(completion: Continuation<Any?>?, private val binding: MainBinding) : SuspendLambda(2, completion), Function2<FlowCollector<Int>, Continuation<Unit>, Any?> {
    private var label: Int = 0

    private var collector: FlowCollector<Int>? = null

    override fun invoke(collector: FlowCollector<Int>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as BottomListenerCollector).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val listener = BottomListenerCollector(completion as Continuation<Any?>, this.binding)
        listener.collector = value as FlowCollector<Int>?
        return listener
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Int>
        when (label) {
            0 -> {
                result.throwOnFailure()
                collector = this.collector!!
                label = 1
                // Because the wait comes before any measurement, the heights read below are the
                // ones after 350 ms, not the ones at collection start.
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
        // Example: a 120 px header with bottomOffset 16 and spacing 8 starts at 144. A shown,
        // unslid 60 px footer brings it to 204, and a shown 56 px bottom bar adds 56 + 8, giving
        // 268.
        var bottomHeight = height + ScreenSizes.bottomOffset() + ScreenSizes.spacing()
        val footer = binding.includeFooter
        val footerRoot: View = footer.root
        // the footer only counts while it is shown and not slid away
        if (footerRoot.visibility == View.VISIBLE && footer.root.translationY == 0.0f) {
            bottomHeight += footer.container.height
        }
        val container = binding.includeBottomBar
        // The bottom bar counts on visibility alone, with one more spacing added on top of its
        // height.
        if (container.root.visibility == View.VISIBLE) {
            val containerHeight = container.root.height
            bottomHeight += containerHeight + ScreenSizes.spacing()
        }
        // The field is cleared before the emit while the local copy carries it. The state 2 branch
        // no longer reads the collector.
        this.collector = null
        label = 2
        if (suspend { collector.emit(bottomHeight) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }

}
