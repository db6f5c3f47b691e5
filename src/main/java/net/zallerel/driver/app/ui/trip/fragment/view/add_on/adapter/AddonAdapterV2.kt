/*
 * Shows each add-on as an icon with a title in a list and reports taps on an item's container to
 * the callback, together with the item that was tapped. The base adapter creates each holder, and
 * this class adds the click listener to it once. After that, bind fills the view again every time
 * the holder is reused.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import app.ui.binding3.AbstractIconBinding

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

/**
 * By default the callback ignores clicks.
 */
class AddonAdapterV2(
    private val onViewClick: (View, AddonViewItemV2) -> Unit = { _, _ -> }
) : BindingAdapter<AddonViewItemV2, AbstractIconBinding>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AbstractIconBinding>? {
        val viewHolder = super.createViewHolder(parent, viewType) ?: return null
        // The listener is attached once per holder, and the item is looked up only when the click
        // happens, so a recycled holder reports whatever item it shows now.
        viewHolder.binding.containerLayout.setOnClickListener {
            // If no item is found at that position, the tap is ignored.
            val viewItem = getViewItem(viewHolder.position) ?: return@setOnClickListener
            onViewClick(it, viewItem)
        }
        return viewHolder
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): AbstractIconBinding {
        return AbstractIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: AbstractIconBinding,
        viewType: Int,
        position: Int,
        item: AddonViewItemV2
    ) {
        super.bind(binding, viewType, position, item)
        // The image is typed as Any and handed straight to Coil, which decides how to load it.
        binding.ivOption.load(item.image)
        binding.titleView.text = item.text

        // Restore the root view's default scale and translation
        with(binding.root) {
            // These values are set on every bind, so a reused view keeps no scale or offset from
            // an earlier item.
            scaleX = 1f
            translationX = 0f
            translationY = 0f
        }
    }
}
