/*
 * Starts the transition on a copy of the target views and suspends until the channel closes. A 350
 * ms fallback job offers Unit unless the transition starts; after that, end or cancel offers it.
 */
package app.ui4

import android.view.View
import androidx.transition.TransitionSet
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class AwaitTransitionCoroutine(
    private val view: View,
    private val views: Array<out View>,
    private val transition: TransitionSet
) {
    suspend fun run(channel: ProducerScope<Unit>) {
        val job = channel.launch {
            TransitionTimeoutCoroutine(channel).run()
        }
        val targets = views.copyOf()
        view.beginTransition(targets, transition, TransitionEndListener(job, channel))
        channel.awaitClose()
    }
}
