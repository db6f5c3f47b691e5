/*
 * Bridges transition callbacks to the producer channel. Start cancels the fallback timeout job,
 * end or cancel offers Unit, and pause and resume are ignored.
 */
package app.ui4

import androidx.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

internal class TransitionEndListener(
    private val job: Job,
    private val channel: ProducerScope<Unit>
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        // Once the transition has started, its end or cancel callback signals completion instead
        // of the timeout.
        job.cancel()
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
        channel.trySend(Unit)
    }

    override fun onTransitionEnd(transition: Transition) {
        channel.trySend(Unit)
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
