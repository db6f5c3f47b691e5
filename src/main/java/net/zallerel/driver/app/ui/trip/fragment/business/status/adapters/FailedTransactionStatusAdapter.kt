/*
 * Renders FailedTransactionStatusViewItem rows: each row inflates the failed-status layout and
 * shows the item's title as its only text.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.adapter.BindingAdapter
import app.ui.binding3.LinearTextBinding
import app.resources2.LayoutRes

class FailedTransactionStatusAdapter : BindingAdapter<FailedTransactionStatusViewItem, LinearTextBinding>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearTextBinding {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_transaction_status_failed, parent, false)
        // The cast throws ClassCastException unless the layout's root is a LinearLayout; inflating
        // with attachToRoot false leaves attaching the row to the list.
        return LinearTextBinding.bind(itemView as LinearLayout)
    }

    override fun bind(binding: LinearTextBinding, viewType: Int, position: Int, item: FailedTransactionStatusViewItem) {
        super.bind(binding, viewType, position, item)
        binding.text.text = item.title
    }
}
