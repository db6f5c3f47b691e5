/*
 * Binds left-menu rows showing a name and a round avatar. The full bind sets the label and loads
 * the avatar; the payload bind first delegates to the base, then reloads only the avatar when the
 * "AVATAR" tag is present. Both paths share refreshAvatar, so the image settings live in one
 * place.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import app.ui.binding3.ContentItemBinding
import net.zallerel.driver.app.R

class RateLeftMenuAdapter(
    onItemClick: (View, RateLeftMenuViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<RateLeftMenuViewItem, ContentItemBinding>(onItemClick) {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ContentItemBinding =
        ContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bind(
        binding: ContentItemBinding,
        viewType: Int,
        position: Int,
        item: RateLeftMenuViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Partial update: only the avatar changed
        if (payloads.contains("AVATAR")) {
            refreshAvatar(binding, item)
        }
    }

    override fun bind(
        binding: ContentItemBinding,
        viewType: Int,
        position: Int,
        item: RateLeftMenuViewItem
    ) {
        binding.labelView.text = item.name
        refreshAvatar(binding, item)
    }

    private fun refreshAvatar(binding: ContentItemBinding, item: RateLeftMenuViewItem) {
        binding.iconView.load(item.avatar) {
            crossfade(true)
            placeholder(R.drawable.img_avatar_default)
            error(R.drawable.img_avatar_default)
            // With both caches off, each call fetches the image again, so a replaced image behind
            // the same avatar string still shows; placeholder and error both fall back to the
            // default avatar.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
            transformations(CircleCropTransformation())
        }
    }
}
