/*
 * Binds warning rows from WarningViewItem, passing onItemClick to the base adapter. Each bind
 * applies the item's spacing, caption, text style and optional image resource.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import coil.load
import databinding.RvItemWarningBinding
import app.ui.view.setVisibleOrGone

class WarningAdapter(
    val onItemClick: (View, WarningViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<WarningViewItem, RvItemWarningBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemWarningBinding =
        RvItemWarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(
        binding: RvItemWarningBinding,
        viewType: Int,
        position: Int,
        item: WarningViewItem
    ) {
        super.bind(binding, viewType, position, item)
        with(binding.contentLayout) {
            // Only the vertical padding comes from the item. The left and right padding keep their
            // current values.
            setPadding(paddingLeft, item.paddingVertical, paddingRight, item.paddingVertical)
            // Margins are set only when the layout params are MarginLayoutParams. Otherwise this
            // step does nothing. Both sides get the same value.
            updateLayoutParams {
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = item.marginHorizontal
                (this as? ViewGroup.MarginLayoutParams)?.marginStart = item.marginHorizontal
            }
        }
        with(binding.textView) {
            text = item.caption
            setTextAppearance(item.captionStyle)
        }
        with(binding.imageView) {
            load(item.image)
            // A null image hides the view, and any resource id shows it.
            setVisibleOrGone(item.image != null)
        }
    }
}
