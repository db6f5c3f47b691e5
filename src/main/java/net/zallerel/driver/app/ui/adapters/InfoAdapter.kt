/*
 * Turns each InfoViewItem into a row with an optional image and a text label. createViewItem
 * inflates the row layout and wraps its two children in an ItemPaymentBinding, and bind fills them
 * from the item. The icon is shown only when the item has an image, and the text style and
 * background are applied only when the item sets them.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import coil.load
import app.ui.binding3.ItemPaymentBinding
import net.zallerel.driver.app.R
import app.ui.view.setVisibleOrGone

@Suppress("KDocMissingDocumentation")
class InfoAdapter : BindingAdapter<InfoViewItem, ItemPaymentBinding>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemPaymentBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_info, parent, false)
        // Holds the id of the child that is looked up next, so a missing one can be reported
        var missingId = R.id.iv_note
        val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (icon != null) {
            missingId = R.id.tv_info
            val label = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (label != null) {
                // The cast requires the root of rv_item_info to be a LinearLayout. If either child
                // is not found, the id left in missingId names it in the exception.
                return ItemPaymentBinding(view as LinearLayout, icon, label)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: ItemPaymentBinding, viewType: Int, position: Int, item: InfoViewItem) {
        super.bind(binding, viewType, position, item)
        binding.icon.load(item.image)
        // When the image is null, the icon is hidden with gone rather than left empty, so it takes
        // no space in the row.
        binding.icon.setVisibleOrGone(item.image != null)

        item.info.also {
            binding.label.text = it
        }

        // When infoStyle or background is null, nothing is reset, so a recycled row keeps the
        // style or background from its previous bind.
        item.infoStyle?.also {
            binding.label.setTextAppearance(it)
        }

        item.background?.also {
            binding.root.setBackgroundResource(it)
        }
    }
}
