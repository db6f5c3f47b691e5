/*
 * Sends Unit to the producer on every draw pass through DrawTimeEmitter, plus once from a posted
 * message. The listener is removed when the channel closes.
 */
package app.ui4

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<Unit>.viewDrawListenerAsync(view: View) {
    val layoutListener = DrawTimeEmitter(this)
    view.viewTreeObserver.addOnDrawListener(layoutListener)
    view.post { trySend(Unit) }
    awaitClose {
        view.viewTreeObserver.removeOnDrawListener(layoutListener)
    }
}
