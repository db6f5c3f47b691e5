/*
 * Feeds a RecyclerView's scroll changes into an Int producer through ScrollChangeListener, and
 * clears the scroll change listener once the scope closes.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RecyclerScrollYFlow(private val recyclerView: RecyclerView) {

    class RecyclerScrollListenerRemover(private val recyclerView: RecyclerView) : () -> Unit {
        /**
         * This clears whatever listener is set, not only this one.
         */
        override fun invoke() = recyclerView.setOnScrollChangeListener(null)
    }

    suspend operator fun invoke(scope: ProducerScope<Int>) {
        val listener = ScrollChangeListener(scope)
        recyclerView.setOnScrollChangeListener(listener)

        scope.awaitClose(RecyclerScrollListenerRemover(recyclerView))
    }
}
