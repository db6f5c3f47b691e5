/*
 * Creates and fills rows for vehicle items in a list. createViewItem inflates the vehicle row
 * layout and wraps its root, image and text children in a binding. bind then runs the base
 * binding, puts the item's text into the text view and hands its image reference to Coil.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R
import coil.load
import app.ui.binding3.IconTextBinding2

class VehicleAdapter : BindingAdapter<VehicleViewItem, IconTextBinding2>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): IconTextBinding2 {
        // Inflated without attaching to parent, so the list can add the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_vehicle, parent, false)
        // Look up the child views; the id of the first missing one is reported
        var id = R.id.iv_image
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (iconImage != null) {
            id = R.id.tv_text
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                // The cast requires the layout's root to be a ConstraintLayout, otherwise a
                // ClassCastException is thrown.
                return IconTextBinding2(view as ConstraintLayout, iconImage, textView)
            }
        }
        // id still holds the lookup that failed, e.g. R.id.tv_text when the image was found but
        // the text view was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        binding: IconTextBinding2,
        viewType: Int,
        position: Int,
        item: VehicleViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.textView.text = item.keyText
        // Coil loads keyImage asynchronously, so the image may appear after bind returns.
        binding.iconImage.load(item.keyImage)
    }

}
