/*
 * Binds MethodViewItem entries to SelectMethodItemBinding rows. The full bind loads the item's
 * image with Coil, fills the label and caption, and sets the check icon. The payload bind only
 * redraws the check icon when PAYLOAD_IS_SELECTED is present, so a selection change avoids
 * reloading the image and text.
 */
package net.zallerel.driver.app.ui.wallet.fragment.select_method.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding3.SelectMethodItemBinding
import coil.request.ImageRequest
import app.ui.view.setVisibleOrGone

/**
 * The click callback is handed to the base adapter and does nothing by default.
 */
class MethodAdapter(
    onItemClick: (View, MethodViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<MethodViewItem, SelectMethodItemBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): SelectMethodItemBinding {
        return SelectMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun bind(
        binding: SelectMethodItemBinding,
        viewType: Int,
        position: Int,
        item: MethodViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        when {
            // The selection payload matches the key that MethodViewItem.contentsCompare pairs with
            // isSelect; other payloads cause no extra work here.
            payloads.contains(MethodViewItem.PAYLOAD_IS_SELECTED) -> {
                refreshSelect(binding, item)
            }

            else -> Unit
        }
    }

    private fun refreshSelect(binding: SelectMethodItemBinding, item: MethodViewItem) {
        // Both bind paths call this, so the icon reflects isSelect after a full or a partial bind.
        binding.checkIcon.setVisibleOrGone(item.isSelect)
    }

    override fun bind(
        binding: SelectMethodItemBinding,
        viewType: Int,
        position: Int,
        item: MethodViewItem
    ) {
        super.bind(binding, viewType, position, item)
        // Load the key image into the icon with the shared image loader
        val imageView = binding.imageIcon
        val imageLoader = coil.Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(item.keyImage)
        // The request targets the icon view and enqueue returns at once, so the image shows after
        // the text is set.
        imageLoader.enqueue(requestBuilder.target(imageView).build())
        binding.textLabel.text = item.keyText
        binding.captionLabel.run {
            text = item.captionText
            // A blank caption, such as "" or "  ", hides the caption label.
            isVisible = item.captionText.isNotBlank()
        }
        refreshSelect(binding, item)
    }
}
