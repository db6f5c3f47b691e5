/*
 * Turns MainOptionViewItem values into list rows. createViewItem inflates one row layout into a
 * LinearRowBinding, and bind then writes each item's text and image into that binding. The click
 * callback is passed straight to BindingAdapter.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.adapter.BindingAdapter
import app.ui.binding3.LinearRowBinding
import coil.load

/**
 * The default callback ignores both the view and the item, so rows react to clicks only when a
 * handler is supplied.
 */
class MainOptionAdapter(onItemClick: (View, MainOptionViewItem) -> Unit = { _, _ -> }) :
    BindingAdapter<MainOptionViewItem, LinearRowBinding>(onItemClick) {

    // Inflates the row and binds its views, failing when one of them is missing from the layout.
    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearRowBinding {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.rv_item_main_option, parent, false)
        // missingId is reassigned before each lookup, so if a lookup returns null it still holds
        // the ID of the view that was not found.
        var missingId = ResourceIds.iv_option
        val iconView = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (iconView != null) {
            missingId = ResourceIds.tv_option
            val textView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (textView != null) {
                // The cast throws ClassCastException if the row layout's root is not a
                // LinearLayout.
                return LinearRowBinding(view as LinearLayout, iconView, textView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        binding: LinearRowBinding,
        viewType: Int,
        position: Int,
        item: MainOptionViewItem
    ) {
        binding.textView.text = item.text
        // Coil loads the image asynchronously, and image is typed Any, so any data value Coil
        // accepts can be passed.
        binding.iconView.load(item.image)
    }
}
