/*
 * Shows a profile avatar row: an image loaded with Coil from the item's avatar, plus a status
 * text, each with its own tap callback. Click listeners are attached once per holder when it is
 * created. At tap time they look up the item at the holder's current position, so a reused row
 * reports the item it shows now. A full bind refreshes status and avatar, while a payload bind
 * refreshes only the parts whose tag strings are in the payload list.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.view.setDebouncedClickListener
import app.ui.binding3.LinearItemBinding2
import coil.request.ImageRequest
import net.zallerel.driver.base.entity.SupplierDocument.Status
import net.zallerel.driver.app.R
import coil.Coil

class ProfileAvatarAdapter(
    private val onViewClick: (View, ProfileAvatarViewItem) -> Unit = { _, _ -> },
    private val onActionClick: (View, ProfileAvatarViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ProfileAvatarViewItem, LinearItemBinding2>() {

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearItemBinding2 {
        return LinearItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<LinearItemBinding2>? =
        super.createViewHolder(parent, viewType)?.also { holder ->
            val binding = holder.binding
            // The item is looked up on each tap rather than captured, because the holder is reused
            // for other positions; a null item skips the callback.
            binding.ivIcon.setDebouncedClickListener {
                getViewItem(holder.adapterPosition)
                    ?.let { item ->
                        onViewClick.invoke(it, item)
                    }
            }
            binding.textView.setDebouncedClickListener {
                getViewItem(holder.adapterPosition)
                    ?.let { item ->
                        onActionClick.invoke(it, item)
                    }
            }
        }

    override fun bind(
        binding: LinearItemBinding2,
        viewType: Int,
        position: Int,
        item: ProfileAvatarViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // These tags must equal the strings in ProfileAvatarViewItem.contentsCompare, or that part
        // is never refreshed on a partial update.
        if (payloads.contains("PAYLOAD_STATUS")) {
            binding.refreshStatus(item)
        }
        if (payloads.contains("PAYLOAD_AVATAR")) {
            binding.refreshAvatar(item)
        }
    }

    override fun bind(
        binding: LinearItemBinding2,
        viewType: Int,
        position: Int,
        item: ProfileAvatarViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.refreshStatus(item)
        binding.refreshAvatar(item)
    }

    private fun LinearItemBinding2.refreshAvatar(
        viewItem: ProfileAvatarViewItem
    ) {
        val imageLoader = Coil.imageLoader(ivIcon.context)
        val request = ImageRequest.Builder(ivIcon.context)
        request.data(viewItem.avatar)
        request.target(ivIcon)
        // The same blank image is used as the placeholder while loading and as the error image.
        request.placeholder(R.drawable.img_avatar_blank)
        request.crossfade(true)
        request.error(R.drawable.img_avatar_blank)
        imageLoader.enqueue(request.build())
    }

    private fun LinearItemBinding2.refreshStatus(
        viewItem: ProfileAvatarViewItem
    ) {
        // This is the same as status != null: the image takes taps only once a status exists. It
        // is set during bind, after the listener from createViewHolder is attached.
        ivIcon.isClickable = viewItem.status !in listOf(null)
        textView.text = viewItem.statusText
        // Any status other than APPROVED, including null, makes the text selected and clickable;
        // APPROVED turns both off.
        textView.isSelected = viewItem.status !in listOf(Status.APPROVED)
        textView.isClickable = viewItem.status !in listOf(Status.APPROVED)
    }
}
