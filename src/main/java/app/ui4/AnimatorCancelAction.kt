/*
 * Cancels the wrapped ViewPropertyAnimator each time it is invoked.
 */
package app.ui4

import android.view.ViewPropertyAnimator

internal class AnimatorCancelAction(private val animator: ViewPropertyAnimator) : () -> Unit {
   override fun invoke() {
      animator.cancel()
   }
}
