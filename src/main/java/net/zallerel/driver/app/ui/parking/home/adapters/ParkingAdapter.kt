/*
 * Shows parking places as list rows built from rv_item_parking. createViewItem inflates a row and
 * wraps it in an ItemLabelValueBinding once its required views are found. bind then fills that
 * binding from a ParkingViewItem after the base class's bind has run. Clicks go to the constructor
 * callback, which defaults to NoOpParkingClick.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding3.ItemLabelValueBinding
import net.zallerel.driver.app.R
import androidx.viewbinding.ViewBindings

class ParkingAdapter(
    onItemClick: (View, ParkingViewItem) -> Unit = NoOpParkingClick
) : BindingAdapter<ParkingViewItem, ItemLabelValueBinding>(onItemClick) {

    // Throws when the inflated row lacks one of its required views.
    override fun createViewItem(parent: ViewGroup, type: Int): ItemLabelValueBinding {
        // Passing attachToRoot as false leaves attaching the row to whoever called createViewItem.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_parking, parent, false)
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id and the error names the first missing view. For example, a missing tv_name reports
        // tv_name, not iv_image.
        var id = R.id.iv_image
        // The image view must exist for the row to be accepted, though the binding receives only
        // the root and the two text views.
        val imageView: ImageView? = ViewBindings.findChildViewById(view, id)
        if (imageView != null) {
            id = R.id.tv_address
            val addressText: TextView? = ViewBindings.findChildViewById(view, id)
            if (addressText != null) {
                id = R.id.tv_name
                val nameText: TextView? = ViewBindings.findChildViewById(view, id)
                if (nameText != null) {
                    // The cast fails with ClassCastException if the layout root is not a
                    // LinearLayout.
                    return ItemLabelValueBinding(view as LinearLayout, addressText, nameText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: ItemLabelValueBinding,
        type: Int,
        position: Int,
        item: ParkingViewItem
    ) {
        super.bind(binding, type, position, item)
        binding.valueText.text = item.name
        binding.labelText.text = item.address
    }
}
