/*
 * Handles a tap on an on-going order row. When a different in-process order is tapped while the
 * list holds more than one item, it first posts a connecting event on EventBus. It then hands the
 * item to an OrderItemListener if one is found, and only otherwise navigates by status and
 * sub-status.
 */
package ongoing

import android.view.View
import app.bus.EventBus
import app.resources2.ResourceIds
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory

class OrderItemClickHandler(private val fragment: OnGoingFragment) : (View, OrderHistoryViewItem) -> Unit {

    override fun invoke(view: View, item: OrderHistoryViewItem) {
        val isReturning = item.subStatus == OrderDetail.Status.RETURNING.value
        val orderId = item.id

        // The order id the view model currently tracks; a tap on any other in-process order counts
        // as switching orders.
        val scope = fragment.viewModel.orderIdObvoVia.value
        // Another in-process order was opened while more than one order is on going
        if (orderId != scope && item.status == OrderDetail.Status.IN_PROCESS) {
            // A null list counts as zero items, so the event is sent only when two or more items
            // are listed.
            val isOk = (fragment.viewModel.viewItemList.value?.size ?: 0) > 1
            if(isOk) {
                val bundle = bundleOf(
                    "IS_ORDER_RIDE_CONNECTING_FROM_ON_GOING" to true
                )
                EventBus.send("IS_TRIP_CONNECTING_FROM_ON_GOING", bundle)
            }
        }

        // The activity is checked before the parent fragment, so the activity wins if both
        // implement the listener.
        val listener =  fragment.activity as? OrderItemListener
            ?: fragment.parentFragment as? OrderItemListener

        if (listener != null) {
            listener.onOrderItemClicked(item)
        } else when (item.status) {
            in listOf(OrderDetail.Status.CREATED, OrderDetail.Status.FINDING) -> {
                NavHostFragment.findNavController(fragment).navigate(
                    ResourceIds.openOrderActivity,
                    bundleOf("order_id" to item.id),
                    null
                )
            }

            in listOf(OrderDetail.Status.CANCELLED, OrderDetail.Status.COMPLETED) -> {
                // A completed order whose sub-status is RETURNING reopens the trip screen, while
                // cancelled orders and other completed ones open the detail screen with their fee
                // id.
                if (isReturning && item.status == OrderDetail.Status.COMPLETED) {
                    NavHostFragment.findNavController(fragment).navigate(
                        ResourceIds.openTripActivity,
                        bundleOf("order_id" to item.id),
                        null
                    )
                } else {
                    NavHostFragment.findNavController(fragment).navigate(
                        ResourceIds.openTripDetailFragment,
                        bundleOf(
                            "order_id" to item.id,
                            "PARAM_FEE_ID" to (item.data as OrderHistory).feeId
                        ),
                        null
                    )
                }
            }

            else -> {
                // Every other status, such as IN_PROCESS, opens the trip screen.
                NavHostFragment.findNavController(fragment).navigate(
                    ResourceIds.openTripActivity,
                    bundleOf("order_id" to item.id),
                    null
                )
            }
        }
    }
}
