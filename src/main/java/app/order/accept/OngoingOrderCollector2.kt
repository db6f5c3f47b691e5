/*
 * Flattens each event of a flag and a list of order histories into one emission per history on the
 * shared flow, each paired with that flag.
 */
package app.order.accept

import kotlin.Pair
import app.ui4.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import net.zallerel.driver.base.entity.OrderHistory

class OngoingOrderCollector2<T>(
    val collector: MutableSharedFlow<Pair<Boolean, OrderHistory>>
) : FlowCollector<Event<Pair<Boolean, List<OrderHistory>>>> {

    override suspend fun emit(value: Event<Pair<Boolean, List<OrderHistory>>>) {
        emitOrderHistories(value)
    }

    suspend fun emitOrderHistories(t: Event<Pair<Boolean, List<OrderHistory>>>) {
        // If consume returns null, nothing is emitted.
        val data = t.consume() ?: return
        val first = data.first
        data.second.forEach { history ->
            collector.emit(Pair(first, history))
        }
    }
}
