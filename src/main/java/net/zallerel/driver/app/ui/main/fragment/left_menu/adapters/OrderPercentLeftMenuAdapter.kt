/*
 * Fills each row of the left-menu order statistics list from an OrderPercentLeftMenuViewItem. It
 * inflates one OrderPercentItemBinding per row and copies the item's three label-and-percent pairs
 * into its views.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.OrderPercentItemBinding

class OrderPercentLeftMenuAdapter(
    onItemClick: (View, OrderPercentLeftMenuViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<OrderPercentLeftMenuViewItem, OrderPercentItemBinding>(onItemClick) {
    override fun createViewItem(parent: ViewGroup, viewType: Int): OrderPercentItemBinding =
        OrderPercentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(
        binding: OrderPercentItemBinding,
        viewType: Int,
        position: Int,
        item: OrderPercentLeftMenuViewItem
    ) {
        // Strings are copied verbatim, so any formatting such as a percent sign must already be in
        // the item; receiver, cancel and completed each pair a label view with a percent view.
        binding.receiverView.text = item.orderReceiver
        binding.receiverPercentView.text = item.orderReceiverPercent

        binding.cancelView.text = item.orderCancel
        binding.cancelPercentView.text = item.orderCancelPercent

        binding.completedView.text = item.orderCompleted
        binding.completedPercentView.text = item.orderCompletedPercent
    }
}
