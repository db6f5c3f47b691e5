/*
 * Shows address rows, each with a title and a value text, by inflating rv_item_address into a
 * TwoTextItemBinding and filling its two text views. A full bind sets both texts, while a bind
 * with payloads refreshes only the texts whose payload keys are present. These keys are the same
 * strings AddressViewItem pairs with its texts in contentsCompare.
 */
package net.zallerel.driver.app.ui.main.fragment.address.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.TwoTextItemBinding
import net.zallerel.driver.app.R

class AddressAdapter(
    onItemClick: (View, AddressViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<AddressViewItem, TwoTextItemBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): TwoTextItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_address, parent, false)
        // Every required child must be present, otherwise the missing id is reported.
        var id = R.id.flow_text
        // The Flow and the ImageView must exist but are only checked and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<Flow>(view, id) != null) {
            id = R.id.iv_image
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.tv_text
                val textFirst = ViewBindings.findChildViewById<TextView>(view, id)
                if (textFirst != null) {
                    id = R.id.tv_text_caption
                    val textSecond = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textSecond != null) {
                        // The layout root is cast to ConstraintLayout, so a root of another type
                        // fails here with a cast error.
                        return TwoTextItemBinding(view as ConstraintLayout, textFirst, textSecond)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: TwoTextItemBinding,
        viewType: Int,
        position: Int,
        item: AddressViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Both keys can arrive in one call and then both texts update. A payload with neither key
        // changes only what super.bind does.
        if ("PAYLOAD_ADDRESS_TITLE_TEXT" in payloads) binding.refreshAddressTitleText(item)
        if ("PAYLOAD_ADDRESS_VALUE_TEXT" in payloads) binding.refreshAddressValueText(item)
    }

    // Without payloads, both texts are always set, so a recycled row shows no stale title or
    // value.
    override fun bind(binding: TwoTextItemBinding, viewType: Int, position: Int, item: AddressViewItem) {
        super.bind(binding, viewType, position, item)
        binding.refreshAddressTitleText(item)
        binding.refreshAddressValueText(item)
    }

    // REFRESHES

    private fun TwoTextItemBinding.refreshAddressTitleText(item: AddressViewItem) {
        // textFirst is the tv_text view found in createViewItem, and textSecond is
        // tv_text_caption.
        textFirst.text = item.addressTitleText
    }

    private fun TwoTextItemBinding.refreshAddressValueText(item: AddressViewItem) {
        textSecond.text = item.addressValueText
    }
}
