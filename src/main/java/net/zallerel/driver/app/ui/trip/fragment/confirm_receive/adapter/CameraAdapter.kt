/*
 * Binds camera rows from CameraViewItem into RvItemCameraBinding views. A full bind loads the
 * optional icon, then refreshes the image and the caption. A payload bind refreshes only the parts
 * whose markers appear in the payloads. The click listener is attached once per view holder and
 * looks up the current item only when a click happens.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation
import databinding.RvItemCameraBinding
import app.ui4.getDimen12
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class CameraAdapter(
    val onItemClick: (View, CameraViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<CameraViewItem, RvItemCameraBinding>() {
    companion object {
        /**
         * These markers are only checked in the payload bind, and each one selects a single
         * refresh step.
         */
        private const val PAYLOAD_IMAGE = "PAYLOAD_IMAGE"
        private const val PAYLOAD_CAPTION = "PAYLOAD_CAPTION"
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemCameraBinding =
        RvItemCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RvItemCameraBinding>? =
        super.createViewHolder(parent, viewType)?.apply {
            // The holder's position is read at click time, so a recycled or moved holder reports
            // its current item. If getViewItem returns null, the click is dropped.
            binding.root.setDebouncedClickListener {
                getViewItem(bindingAdapterPosition)?.let { item ->
                    onItemClick(it, item)
                }
            }
        }

    // A full bind sets the icon first, then runs the same refresh steps that the payload bind
    // uses, so both paths draw the image and caption identically.
    override fun bind(binding: RvItemCameraBinding, viewType: Int, position: Int, item: CameraViewItem) {
        super.bind(binding, viewType, position, item)
        with(binding) {
            item.icon?.let { ivImageLogo.load(it) }
            refreshImage(item)
            refreshCaption(item)
        }
    }

    // Partial rebind: only the parts named in the payloads are refreshed.
    override fun bind(
        binding: RvItemCameraBinding,
        viewType: Int,
        position: Int,
        item: CameraViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        with(binding) {
            // The two checks are independent. A payload list holding both markers refreshes both
            // parts, and one holding neither leaves the row as the base bind left it.
            if (PAYLOAD_IMAGE in payloads) {
                refreshImage(item)
            }
            if (PAYLOAD_CAPTION in payloads) {
                refreshCaption(item)
            }
        }
    }

    private fun RvItemCameraBinding.refreshImage(item: CameraViewItem) {
        ivImage.load(item.image) {
            // With memory and disk caching off, every refresh loads item.image again instead of
            // reusing a cached copy.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
            transformations(
                RoundedCornersTransformation(getDimen12().toFloat())
            )
        }
        // The logo shows only when the image string is blank. For example, "" or "  " makes it
        // visible, and any other text hides it.
        ivImageLogo.setVisibleOrGone(item.image.isBlank())
    }

    private fun RvItemCameraBinding.refreshCaption(item: CameraViewItem) {
        tvTitle.text = item.caption
    }
}
