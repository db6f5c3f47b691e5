/*
 * Shows one line of price service text per row. createViewItem inflates the row layout and builds
 * the binding by hand, and bind writes the item's text into it.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R
import app.ui.binding3.ConstraintTextItemBinding

class PriceServiceTripAdapter :
    BindingAdapter<PriceServiceTripViewItem, ConstraintTextItemBinding>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ConstraintTextItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rv_item_trip_service_price,
            parent,
            false
        )
        val id = R.id.tv_text
        // A layout without tv_text fails here with a NullPointerException naming that resource,
        // before the root is cast to ConstraintLayout, which must be the root's type.
        val textView = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        return ConstraintTextItemBinding(view as ConstraintLayout, textView)
    }

    override fun bind(
        binding: ConstraintTextItemBinding,
        viewType: Int,
        position: Int,
        item: PriceServiceTripViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.textView.text = item.text
    }
}
