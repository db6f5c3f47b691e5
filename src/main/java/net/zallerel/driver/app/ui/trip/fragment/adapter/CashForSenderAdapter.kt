/*
 * Shows each CashForSenderViewItem as a row with one text view, filled from the item's keyText.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ConstraintItemBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class CashForSenderAdapter : BindingAdapter<CashForSenderViewItem, ConstraintItemBinding>() {

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int
    ): ConstraintItemBinding {
        val root = LayoutInflater.from(parent.context).inflate(LayoutRes.rv_item_trip_cash_for_sender, parent, false)
        val resources = root.resources
        // The lookup throws with the resource name when the layout lacks tv_key, so a mismatched
        // layout fails when the row is created rather than during binding.
        val text = ViewBindings.findChildViewById<TextView>(root, ResourceIds.tv_key)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.tv_key)}")
        // The cast throws if the layout's top view is not a ConstraintLayout.
        return ConstraintItemBinding(
            root as ConstraintLayout,
            text
        )
    }

    override fun bind(
        binding: ConstraintItemBinding,
        viewType: Int,
        position: Int,
        item: CashForSenderViewItem
    ) {
        super.bind(binding, viewType, position, item)

        // Every bind overwrites the text, so a recycled row never keeps an earlier item's key.
        binding.text.text = item.keyText
    }
}
