/*
 * Renders rows of the transaction history list. The base BindingAdapter calls createViewItem to
 * inflate one TransactionHistoryItemBinding per row, then calls bind with each
 * TransactionHistoryViewItem to fill in the title, caption, status, amount and divider. The click
 * callback is passed to the base adapter, and by default it does nothing.
 */
package net.zallerel.driver.app.ui.wallet.fragment.history.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding3.TransactionHistoryItemBinding
import net.zallerel.driver.base.entity.TransactionData
import app.ui.view.setVisibleOrGone

class TransactionHistoryAdapter(
    onItemClick: ((View, TransactionHistoryViewItem) -> Unit) = { _, _ -> },
) : BindingAdapter<TransactionHistoryViewItem, TransactionHistoryItemBinding>(onItemClick = onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): TransactionHistoryItemBinding {
        // attachToParent is false, so the parent supplies only layout params and the row is not
        // added to it here.
        return TransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(binding: TransactionHistoryItemBinding, viewType: Int, position: Int, item: TransactionHistoryViewItem) {
        super.bind(binding, viewType, position, item)
        binding.run {
            tvTitle.text = item.title
            tvCaption.text = item.caption
            // enabled/selected states pick the status style for finished and successful/in-progress transactions
            tvStatus.apply {
                text = item.statusText
                // Worked cases: SUCCESS gives enabled and selected, FAILED gives enabled only,
                // PROCESSING gives selected only, and any other status gives neither.
                isEnabled = item.status in listOf(TransactionData.TransactionStatus.SUCCESS, TransactionData.TransactionStatus.FAILED)
                isSelected = item.status in listOf(TransactionData.TransactionStatus.SUCCESS, TransactionData.TransactionStatus.PROCESSING)
            }
            // incoming amounts are marked as selected
            tvAmount.run {
                text = item.amount
                // The check is on the formatted string, so "+12.50" is selected while "-5" and
                // "12" are not.
                isSelected = item.amount.startsWith("+")
            }

            // isShowDivider defaults to false, so the divider stays gone unless the item sets it.
            ivDivider.setVisibleOrGone(item.isShowDivider)
        }
    }
}
