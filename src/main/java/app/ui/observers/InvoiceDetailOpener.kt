/*
 * Turns a click on an order history row into an invoice-detail deeplink, carrying the order id and
 * fee id of that row's order.
 */
package app.ui.observers

import android.view.View
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.base.entity.OrderHistory

/**
 * Opens the invoice detail of the clicked order.
 */
object InvoiceDetailOpener : (View, OrderHistoryViewItem) -> Unit {
    override fun invoke(_view: View, item: OrderHistoryViewItem) {
        // The cast throws if the clicked item's data is not an OrderHistory.
        val history = item.data as OrderHistory
        sendDeeplink(
            "exampleapp://invoiceDetail",
            bundleOf("order_id" to history.orderId, "PARAM_FEE_ID" to history.feeId)
        )
    }
}
