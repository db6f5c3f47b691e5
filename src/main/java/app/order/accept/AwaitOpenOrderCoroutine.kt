package app.order.accept

import android.content.Intent
import android.os.Bundle
import app.support.FlowAwait
import app.ui.node.AcceptOrderViewImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.order.OrderActivity

/**
 * A new order ("trip_request"): shows the offer on the order screen, which loads the order by
 * "order_id" itself, then signals the end.
 */
class AwaitOpenOrderCoroutine(
    private val activity: MainActivity,
    private val bundle: Bundle,
    private val orderId: String,
    private val isAccepted: Boolean,
    private val fromApproach: Boolean,
    private val orderView: AcceptOrderViewImpl,
) : FlowAwait.Job {
    override suspend fun run(outcome: ProducerScope<Unit>) {
        val intent = Intent(activity, OrderActivity::class.java)
            .putExtras(bundle)
            .putExtra("order_id", orderId)
        orderView.showOrder(activity, intent)
        // As AwaitOpenTripJob does, the order screen gets 100 ms to start before the queue moves on.
        delay(100)
        outcome.trySend(Unit)
        outcome.awaitClose()
    }
}
