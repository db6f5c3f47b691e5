/*
 * Binds key/value rows into an ItemStatusBinding that it builds by hand from the inflated layout,
 * showing the key, the value and an optional action icon. A full bind sets all three fields. A
 * partial bind that carries the value-text payload rewrites only the value. A tap on the icon
 * looks up the row's current item and passes it, with the clicked view, to onItemClick.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_method.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ItemStatusBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class KeyValueVerticalAdapter(
    val onItemClick: (View, KeyValueVerticalViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<KeyValueVerticalViewItem, ItemStatusBinding>() {

    private fun refreshValueText(binding: ItemStatusBinding, item: KeyValueVerticalViewItem) {
        binding.descText.text = item.valueText
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemStatusBinding>? {
        // The listener is attached once per holder. It reads adapterPosition at tap time so that
        // it reports the row's current item, and it skips the callback when getViewItem returns
        // none.
        val holder = super.createViewHolder(parent, viewType) ?: return null
        holder.binding.icon.setDebouncedClickListener {
            val pos = holder.adapterPosition
            getViewItem(pos)?.let { item ->
                onItemClick(it, item)
            }
        }
        return holder
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemStatusBinding {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.rv_item_key_value_vertical, parent, false)
        // Tracks the last looked-up view id so a missing view can be reported by name
        var id = ResourceIds.iv_action
        val ivAction = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivAction != null) {
            id = ResourceIds.tv_key
            val tvKey = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvKey != null) {
                id = ResourceIds.tv_value
                val tvValue = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvValue != null) {
                    return ItemStatusBinding(view as LinearLayout, ivAction, tvKey, tvValue)
                }
            }
        }
        // This is reached when any lookup fails, and id then names the first missing view: for
        // example, tv_value when the icon and key were both found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: ItemStatusBinding,
        viewType: Int,
        position: Int,
        item: KeyValueVerticalViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Only the value text is refreshed for this payload, which matches the tag that the view
        // item pairs with valueText.
        if (payloads.contains("PAYLOAD_VALUE_TEXT")) {
            refreshValueText(binding, item)
        }
    }

    override fun bind(binding: ItemStatusBinding, viewType: Int, position: Int, item: KeyValueVerticalViewItem) {
        super.bind(binding, viewType, position, item)
        // A full bind sets every field, so a recycled row never keeps the previous row's key or
        // icon visibility.
        binding.titleText.text = item.keyText
        binding.icon.setVisibleOrGone(item.isShowAction)
        refreshValueText(binding, item)
    }
}
