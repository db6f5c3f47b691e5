package app.ui.observers

import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel
import net.zallerel.driver.base.ui.adapters.LoadMoreViewItem

/**
 * Loads the next orders when the list holds a load-more item and no load is running.
 */
suspend fun OrderHistoryChildViewModel.loadMoreAction() {
    // Does nothing while hasMorePages is true or the list holds no LoadMoreViewItem.
    viewItems.value
        ?.takeIf { !hasMorePages }
        ?.takeIf { items -> items.any { it is LoadMoreViewItem } }
        ?.let { items ->
            val pageToken = items
                .filterIsInstance<OrderHistoryViewItem>()
                .lastOrNull()
                ?.id
            // No OrderHistoryViewItem means no token, so nothing loads. hasMorePages stays true
            // while loadOrderHistory runs, blocking a second call.
            pageToken?.let {
                hasMorePages = true
                loadOrderHistory(it)
                hasMorePages = false
            }
        }
}
