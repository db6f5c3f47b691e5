/*
 * Renders HeaderTransactionStatusViewItem rows by inflating the header layout, setting the title
 * and loading the optional image into the icon with Coil.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.adapter.BindingAdapter
import app.ui.binding3.LinearRowBinding2
import coil.load
import app.ui.view.setVisibleOrGone
import app.resources2.LayoutRes

class HeaderTransactionStatusAdapter : BindingAdapter<HeaderTransactionStatusViewItem, LinearRowBinding2>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearRowBinding2 {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_transaction_status_header, parent, false)
        return LinearRowBinding2.bind(itemView as LinearLayout)
    }

    override fun bind(binding: LinearRowBinding2, viewType: Int, position: Int, item: HeaderTransactionStatusViewItem) {
        super.bind(binding, viewType, position, item)
        binding.titleView.text = item.title
        binding.iconView.load(item.image)
        // The icon is hidden rather than left blank when no image is given; the load above still
        // runs with null data in that case.
        binding.iconView.setVisibleOrGone(item.image != null)
    }
}
