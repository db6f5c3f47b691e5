/*
 * Handles the bottom sheet's peek height in two ways. setPeekHeightLocked runs one peek-height
 * animation at a time behind a mutex shared by the whole file. peekHeightFlow turns each value of
 * the bottom include root's viewAttachedFlow into a peek height measured by PeekHeightCollector.
 * transformLatest cancels the previous PeekHeightTransform when a new value arrives, and
 * distinctUntilChanged drops repeated heights.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.trip

import app.support.FlowAwait
import android.view.View
import android.view.WindowInsets
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import app.ui.binding3.MainBinding
import app.ui4.viewAttachedFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * Shared by every setPeekHeightLocked call, so a second call waits until the first one's animation
 * flow has given its first value.
 */
private val mutex: Mutex = Mutex()

suspend fun setPeekHeightLocked(binding: MainBinding, behavior: BottomSheetBehavior<*>, peekHeight: Int) {
    // With a null owner, lock does no ownership check. The finally below releases the lock even
    // when the animation flow fails or the caller is cancelled.
    mutex.lock(null)
    try {
        val peekFlow = channelFlow<Unit> { peekHeightAnimation(behavior as BottomSheetBehavior<View>, peekHeight, binding) }
        // first returns on the first Unit sent and cancels the channelFlow, so the lock is held
        // only until then. If the flow ends without sending, first throws NoSuchElementException.
        peekFlow.first()
    } finally {
        mutex.unlock(null)
    }
}

fun peekHeightFlow(binding: MainBinding): Flow<Int> {
    val bottomRoot = binding.includeBottom.root

    @DebugMetadata(className = "app.ui.trip.fragment.exts.FragmentTripBindingKt\$listenerPeekHeightAsync\$\$inlined\$flatMapLatest\$1", sourceFile = "FragmentTripBinding.kt", lineNumbers = [189], methodName = "invokeSuspend")
    class PeekHeightTransform(completion: Continuation<Any?>?) : SuspendLambda(3, completion), Function3<FlowCollector<Int>, Any?, Continuation<Unit>, Any?> {
        private var label: Int = 0

        private var flowCollector: FlowCollector<Int>? = null

        private var latestValue: Any? = null

        private fun transform(): Flow<Int> {
            val peekFlow = flow(PeekHeightCollector(null, binding) as suspend FlowCollector<Int>.() -> Unit)
            return peekFlow
        }

        override fun invokeSuspend(result: Result<Any?>): Any? {
            val coroutineSuspended = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    val collector = flowCollector!!
                    val peekFlow = transform()
                    label = 1
                    if (suspend { collector.emitAll(peekFlow) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        /**
         * A fresh instance for each upstream value keeps each measurement's label and collector
         * apart. transformLatest relies on that when it cancels an older one.
         */
        override fun invoke(prev: FlowCollector<Int>, value: Any?, completion: Continuation<Unit>): Any? {
            val transform = PeekHeightTransform(completion as Continuation<Any?>)
            transform.flowCollector = prev
            transform.latestValue = value
            return transform.invokeSuspend(Result.success(Unit))
        }
    }
    // Example: if viewAttachedFlow yields twice and both measurements are 200, only one 200
    // reaches collectors.
    return bottomRoot.viewAttachedFlow().transformLatest(PeekHeightTransform(null) as suspend FlowCollector<Int>.(WindowInsets) -> Unit).distinctUntilChanged()
}
