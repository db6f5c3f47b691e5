/*
 * Fades the layout to the target alpha and offers Unit on the channel when the animation ends. It
 * then suspends until the channel closes, and closing cancels the animation.
 */
package app.ui4

import android.widget.LinearLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AwaitAlphaCoroutine(
    private val layout: LinearLayout,
    private val alpha: Float
) {
    suspend fun run(channel: ProducerScope<Unit>) {
        val animate = layout.animate()
        animate.cancel()
        animate.alpha(alpha)
        animate.withEndAction { channel.trySend(Unit) }
        animate.start()
        channel.awaitClose(AnimatorCancelAction(animate))
    }
}
