/*
 * Shows AddonViewItem entries as CardItemBinding2 cards. createViewItem inflates a card without
 * attaching it to the parent. bind runs the base bind first, then loads the image with Coil and
 * sets the title.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import app.ui.binding3.CardItemBinding2

class AddonAdapter() : BindingAdapter<AddonViewItem, CardItemBinding2>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): CardItemBinding2 {
        return  CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    public override fun bind(
        binding: CardItemBinding2,
        viewType: Int,
        position: Int,
        item: AddonViewItem,
    ) {
        super.bind(binding, viewType, position, item)
        binding.run {
            iconView.load(item.serviceImage)
            titleView.text = item.serviceText
            // When serviceBackground is null, the divider's current background is left as it is.
            item.serviceBackground?.let { bg -> dividerView.setBackgroundResource(bg) }
        }
    }
}
