/*
 * Builds list rows from ChargeViewItem. createViewItem inflates rv_item_charge and binds its text
 * views by hand into an ItemStatsBinding, and bind copies the item's name, address and caption
 * into them.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ItemStatsBinding
import net.zallerel.driver.app.R

class ChargeAdapter(
        onItemClick: (View, ChargeViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ChargeViewItem, ItemStatsBinding>(onItemClick) {

    // Looks up every child view and fails with the name of the first missing ID.
    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemStatsBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_charge, parent, false)
        // iv_image is only checked for presence, and id tracks the current lookup so the error
        // names the missing view.
        var id = R.id.iv_image
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvAddress != null) {
                id = R.id.tv_caption
                val tvCaption = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvCaption != null) {
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvName != null) {
                        // The root must be a LinearLayout for this cast. The constructor's
                        // argument order decides which field holds each text view.
                        return ItemStatsBinding(view as LinearLayout, tvAddress, tvCaption, tvName)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: ItemStatsBinding, viewType: Int, position: Int, item: ChargeViewItem) {
        super.bind(binding, viewType, position, item)
        binding.run {
            // The binding's field names do not match the item's. This pairing alone decides where
            // each text lands: name goes to unitText, address to labelText and caption to
            // valueText.
            unitText.text = item.name
            labelText.text = item.address
            valueText.text = item.caption
        }
    }
}
