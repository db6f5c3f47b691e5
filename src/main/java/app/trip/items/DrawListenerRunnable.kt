package app.trip.items

import android.view.View

/** The task OnDrawRunnableAdapter runs on each draw: it posts [action] to [view], to run once the draw is over. */
class DrawListenerRunnable(private val view: View, private val action: Runnable) : Runnable {
    override fun run() {
        view.post(action)
    }
}
