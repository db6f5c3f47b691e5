/*
 * Turns each (reopen flag, order history) pair emitted by an order flow into a call to
 * checkAndOpenScreen. For each value it fetches the order detail on the IO dispatcher and works
 * out whether the order is a reopened dispatch. It then builds the bundle that the screen flow
 * parses and queues the call on the observer's ongoing queue.
 */
package app.order.accept

import androidx.lifecycle.ViewModelLazy
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import app.core.queue.successOrNull
import trip.TripEventType

public class OngoingOrderCollector<T>(
    private val orderLifecycleObserver: OrderLifecycleObserver,
    private val activity: MainActivity,
    private val ongoingMainViewModel: Lazy<OngoingMainViewModel>
) : FlowCollector<Pair<Boolean, OrderHistory>> {
    override suspend fun emit(value: Pair<Boolean, OrderHistory>) {
        val (isFromReOpen, history) = value;
        // The Lazy is resolved here on each emit, not at construction.
        val ongoingMainViewModel = ongoingMainViewModel.value
        val orderDetail =
            withContext(Dispatchers.IO) {
                // A null order id is fetched as an empty string. A failed fetch yields a null
                // detail, which makes isReopenDispatch false.
                OngoingOrderFetcher.run(ongoingMainViewModel, 
                    history.orderId ?: ""
                )
            }.successOrNull()?.data
        // Example: trip status RECEIVED with order status FINDING gives true, while trip status
        // ACCEPTED gives false whatever the order status is.
        val isReopenDispatch =
            if (orderDetail?.tripData?.status == "DISPLAYED" || orderDetail?.tripData?.status == "RECEIVED") {
                orderDetail?.status?.value == "FINDING"
            } else {
                false
            }

        timber.log.Timber.tag("checkAndOpenScreen")
        timber.log.Timber.d(
            "orderHistoryFlow collect: ${
                history.statusStr?.let { OrderDetail.findStatusByValue(it) }
            }\norderId: ${
                history.orderId ?: ""
            }\ndispatch_status ${
                orderDetail?.tripData?.status
            }\nisReopenDispatch $isReopenDispatch"
        )

        // Only a status string that maps to FINDING becomes a trip request. Any other status,
        // including a null or unmatched one, becomes a trip dispatch.
        val type = if (history.statusStr?.let { OrderDetail.findStatusByValue(it) } == OrderDetail.Status.FINDING
        ) {
            TripEventType.TRIP_REQUEST
        } else {
            TripEventType.TRIP_DISPATCH
        }
        // The order id goes into the bundle even when it is null. checkAndOpenScreen then reads it
        // as empty and returns early.
        val bundle = bundleOf(
            Pair("type", type.value),
            Pair("order_id", history.orderId),
            Pair("receive_time", System.currentTimeMillis()),
            Pair("dispatch_timeout", 30),
            Pair("param_is_dispatched", isReopenDispatch),
        )
        // Reopened orders are passed as fromApproach and so skip the approach-source analytics in
        // checkAndOpenScreen. Polled orders are logged with source polling.
        val source = if (isFromReOpen) "none" else "polling"
        orderLifecycleObserver.ongoingQueue.runInQueue {
            run {
                checkAndOpenScreen(
                    activity = activity,
                    bundle = bundle,
                    isAccepted = false,
                    fromApproach = isFromReOpen,
                    approachSource = source,
                    orderLifecycleObserver = orderLifecycleObserver,
                    isFromApproach = !isFromReOpen
                )
            }
        }
    }
}
