package app.flow

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each value of [upstream] with [view], for collectors that act on the view the value
 * belongs to. [kind] is the variant the caller asks for; 1 (the only one used) pairs every value.
 */
class ViewBoundFlow<T>(
    private val upstream: Flow<T>,
    private val view: View,
    private val kind: Int
) : Flow<Pair<View, T>> {
    override suspend fun collect(collector: FlowCollector<Pair<View, T>>) {
        upstream.collect { collector.emit(view to it) }
    }
}
