/*
 * Drives the rows of an option list: createViewItem inflates the row layout and looks up its four
 * child views by hand, and the full bind fills the leading image, text and caption, then calls
 * refreshSelect to set the check icon. refreshSelect loads the item's end image with Coil and
 * shows the icon only when that image is not null. The payload overload of bind reruns
 * refreshSelect when the payload list holds "PAYLOAD_IS_SELECTED", so a selection change updates
 * just the check icon without setting the text again.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import databinding.OptionSelectBinding
import androidx.viewbinding.ViewBindings
import coil.request.ImageRequest
import net.zallerel.driver.app.R
import app.ui.view.setVisibleOrGone

class OptionSelectAdapter(
        onItemClick: (View, OptionSelectViewItem) -> Unit = { _, _ -> }
) :
        BindingAdapter<OptionSelectViewItem, OptionSelectBinding>(
                onItemClick
        ) {

    // Any non-null endImage leaves the icon visible, even one that Coil fails to load. A null
    // endImage sets it to gone.
    private fun refreshSelect(binding: OptionSelectBinding, item: OptionSelectViewItem) {

        // Load the end image into the check icon
        val ivCheck = binding.ivCheck
        val endImage = item.endImage
        val imageLoader = coil.Coil.imageLoader(ivCheck.context)
        val request = ImageRequest.Builder(ivCheck.context)
        request.data(endImage)
        imageLoader.enqueue(request.target(ivCheck).build())

        binding.ivCheck.setVisibleOrGone(item.endImage != null)
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): OptionSelectBinding {
        // Passing false for attachToRoot returns the row's own root view, which the RecyclerView
        // attaches itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_select_option, parent, false)
        // Bind each child view; on failure, id holds the first missing one
        var id = R.id.iv_check
        val ivCheck = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivCheck != null) {
            id = R.id.iv_image
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivImage != null) {
                id = R.id.tv_text
                val tvText = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvText != null) {
                    id = R.id.tv_text_caption
                    val tvCaption = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvCaption != null) {
                        // The root of rv_item_select_option must be a LinearLayout, or this cast
                        // throws ClassCastException.
                        return OptionSelectBinding(view as LinearLayout, ivCheck, ivImage, tvText, tvCaption)
                    }
                }
            }
        }
        // If iv_check and iv_image are found but tv_text is not, id still holds R.id.tv_text, so
        // the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
            binding: OptionSelectBinding,
            viewType: Int,
            position: Int,
            item: OptionSelectViewItem,
            payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)

        // This string must match the key that OptionSelectViewItem.contentsCompare pairs with
        // endImage.
        if ("PAYLOAD_IS_SELECTED" in payloads)
            refreshSelect(binding, item)
    }

    override fun bind(
            binding: OptionSelectBinding, viewType: Int, position: Int, item: OptionSelectViewItem
    ) {
        super.bind(binding, viewType, position, item)

        // Load the key image into the leading icon
        val ivImage = binding.ivImage
        val keyImage = item.keyImage
        val imageLoader = coil.Coil.imageLoader(ivImage.context)
        val request = ImageRequest.Builder(ivImage.context)
        request.data(keyImage)
        imageLoader.enqueue(request.target(ivImage).build())

        binding.tvText.text = item.keyText
        binding.tvCaption.text = item.captionText
        // A caption of only spaces counts as blank, so an empty or whitespace caption hides the
        // caption view.
        binding.tvCaption.isVisible = !item.captionText.isBlank()

        // Called last, so a full bind also sets the check icon to match the item's endImage.
        refreshSelect(binding, item)
    }
}
