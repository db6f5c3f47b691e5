/*
 * Turns a view's global layout passes into a Unit producer: a GlobalLayoutEmitter is added to the
 * view tree observer and removed when the producer scope closes.
 */
package app.ui4

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class GlobalLayoutListenerFlow(private val view: View) {
    class GlobalLayoutListenerRemover(private val view: View, private val listener: GlobalLayoutEmitter) : () -> Unit {
        override fun invoke() = view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        val listener = GlobalLayoutEmitter(scope)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        scope.awaitClose(GlobalLayoutListenerRemover(view, listener))
    }
}
