/*
 * Adapter for the empty-state row of the promotion list. It inflates the empty-promotion layout
 * without attaching it to the parent and shows each EmptyViewItem's text in the description view.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RvItemEmptyPromoBinding
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

class EmptyAdapter : BindingAdapter<EmptyViewItem, RvItemEmptyPromoBinding>() {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RvItemEmptyPromoBinding>? {
        // The apply block is empty, so this returns exactly what the base adapter returns, null
        // included.
        return super.createViewHolder(parent, viewType)?.apply {
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemEmptyPromoBinding {
        return RvItemEmptyPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: RvItemEmptyPromoBinding,
        viewType: Int,
        position: Int,
        item: EmptyViewItem
    ) {
        // The base bind runs first, so the item's text is the last value written to des.
        super.bind(binding, viewType, position, item)
        binding.des.text = item.text
    }

}
