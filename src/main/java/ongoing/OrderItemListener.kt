package ongoing

import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem

/**
 * A screen that opens a tapped ongoing order itself; OrderItemClickHandler asks the activity, then
 * the parent fragment, before navigating on its own.
 */
interface OrderItemListener {
    fun onOrderItemClicked(orderHistoryItem: OrderHistoryViewItem)
}
