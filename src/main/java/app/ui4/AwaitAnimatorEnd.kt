/*
 * Acts as a producer block that starts an AnimatorSet and sends Unit into the scope when the set
 * ends or is cancelled. The listener is attached before start, so an immediate end is still seen.
 * The block then suspends until the scope closes, when the set is cancelled and the listener
 * removed.
 */
package app.ui4

import android.animation.Animator
import android.animation.AnimatorSet
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

class AwaitAnimatorEnd(private val animatorSet: AnimatorSet) : suspend (ProducerScope<Unit>) -> Unit {
    /** The form SafetyAnimationCollector creates it in, as the block of its callbackFlow. */
    constructor(animatorSet: AnimatorSet, completion: Continuation<*>?) : this(animatorSet)

    /**
     * Cancel runs before removeListener, so the listener still hears it, but trySend on the
     * already closed scope just fails without throwing.
     */
    class AnimatorCancelHandler(private val animator: AnimatorSet, private val listener: AnimatorEndListener) : () -> Unit {
        override fun invoke() {
            animator.cancel()
            animator.removeListener(listener)
        }
    }

    class AnimatorEndListener(private val scope: ProducerScope<Unit>) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            scope.trySend(Unit)
        }

        override fun onAnimationCancel(animation: Animator) {
            scope.trySend(Unit)
        }
    }

    override suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val listener = AnimatorEndListener(scope)
        animatorSet.addListener(listener)
        animatorSet.start()

        scope.awaitClose(AnimatorCancelHandler(animatorSet, listener))
    }
}
