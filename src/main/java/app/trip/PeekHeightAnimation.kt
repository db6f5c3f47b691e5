/*
 * Slides the bottom layout with a translationY animation before a new peek height is applied, then
 * sends Unit on the producer channel. It sends at once if the height is unchanged; otherwise it
 * sends on animation end or cancel and stays suspended until the channel closes.
 */
package app.trip

import android.animation.Animator
import android.view.View
import app.ui.binding3.MainBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun ProducerScope<Unit>.peekHeightAnimation(
    behavior: BottomSheetBehavior<View>,
    peekHeight: Int,
    binding: MainBinding
) {
    val destination = behavior.peekHeight
    if (destination == peekHeight) {
        trySend(Unit)
    } else {
        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Example: going from peek 400 to 200 slides the view down 200 px, so applying
                // peek 200 and clearing translation leaves it where the animation ended.
                behavior.peekHeight = peekHeight
                binding.includeBottom.root.translationY = 0f
                trySend(Unit)
            }

            override fun onAnimationCancel(animation: Animator) {
                trySend(Unit)
            }

            override fun onAnimationStart(animation: Animator) {
            }

        }
        with(binding.includeBottom.root) {
            animate().cancel()
            // Slide by the peek height difference; the new peek height is applied when the animation ends
            animate().translationY((destination - peekHeight).toFloat()).setDuration(350L)
                .setListener(listener).also { animator ->
                    animator.start()
                    // Closing the channel cancels the animation; the trySend in onAnimationCancel
                    // then fails quietly instead of throwing.
                    awaitClose { animator.cancel() }
                }
        }
    }
}
