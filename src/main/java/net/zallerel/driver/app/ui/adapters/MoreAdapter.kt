/*
 * Fills inflated MoreItemBinding rows from MoreViewItem data and passes the click callback on to
 * BindingAdapter. For each row, bind sets the main text, an optional image, a caption and a sub
 * text, then applies an optional fixed image size and background resource.
 */
package net.zallerel.driver.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.BindingAdapter
import app.ui.binding3.MoreItemBinding
import app.ui.view.setVisibleOrGone
import coil.load

class MoreAdapter(
    onItemClick: (View, MoreViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<MoreViewItem, MoreItemBinding>(onItemClick) {

    override fun bind(
        binding: MoreItemBinding,
        viewType: Int,
        position: Int,
        item: MoreViewItem
    ) {
        super.bind(binding, viewType, position, item)

        binding.tvText.text = item.keyText

        binding.ivImage.load(item.keyImage) {
        }
        // The image is set to GONE when keyImage is null, and the caption is set to GONE when it
        // is blank.
        binding.ivImage.setVisibleOrGone(item.keyImage != null)

        binding.tvTextCaption.text = item.captionText
        binding.tvTextCaption.setVisibleOrGone(item.captionText.isNotBlank())

        binding.tvTextSub.text = item.subText
        // Only a true value changes visibility here; null or false leaves ivMore and tvTextSub as
        // they already were.
        if (item.isWithdraw == true) {
            binding.ivMore.visibility = View.INVISIBLE
            binding.tvTextSub.visibility = View.VISIBLE
        }
        item.run {
            imageSize?.apply {
                binding.ivImage.run {
                    // The Size values are written as raw pixel dimensions, and assigning
                    // layoutParams back makes the view apply the new size.
                    with(layoutParams) {
                        width = this@apply.width
                        height = this@apply.height
                        layoutParams = this
                    }
                }
            }
            imageBackground?.apply {
                binding.ivImage.setBackgroundResource(this)
            }
        }

    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): MoreItemBinding =
        MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent)
}
