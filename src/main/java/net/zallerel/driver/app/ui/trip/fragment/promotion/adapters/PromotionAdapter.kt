/*
 * Binds voucher items into promotion rows. Row clicks go through the base adapter's listener. The
 * view-detail label gets its own debounced listener, which looks up the item at the holder's
 * current position. A full bind loads the icon, the texts and the voucher count, then sets the
 * selection mark. A bind that carries the status payload changes only the selection mark. That
 * payload tag matches the one PromotionViewItem reports for isSelected.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import databinding.RvItemPromotionBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setInvisible
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import net.zallerel.driver.app.R
import app.ui.view.ScreenSizes

class PromotionAdapter(
    val onItemClick: (View, PromotionViewItem) -> Unit = { _, _ -> },
    val onDetailClick: (View, PromotionViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<PromotionViewItem, RvItemPromotionBinding>(onItemClick) {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RvItemPromotionBinding>? {
        return super.createViewHolder(parent, viewType)?.apply {
            // The item is read at click time from bindingAdapterPosition, not captured here,
            // because the holder is reused for other rows. If getViewItem returns null, the click
            // does nothing.
            binding.tvViewDetail.setDebouncedClickListener { view ->
                getViewItem(bindingAdapterPosition)?.let { item ->
                    onDetailClick.invoke(view, item)
                }
            }
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemPromotionBinding {
        return RvItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: RvItemPromotionBinding,
        viewType: Int,
        position: Int,
        item: PromotionViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Only the status tag triggers refreshStatus. Any other payload gets just the base partial
        // bind.
        when {
            "PAYLOAD_STATUS" in payloads -> {
                refreshStatus(binding, item)
            }
        }
    }

    override fun bind(
        binding: RvItemPromotionBinding,
        viewType: Int,
        position: Int,
        item: PromotionViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.icon.load(item.icon) {
            placeholder(R.drawable.ic_gift)
            crossfade(false)
            error(R.drawable.ic_gift)
            // The corner radius is the density times one, which is one dp in pixels; at density 3
            // that is 3 px.
            transformations(RoundedCornersTransformation(ScreenSizes.density() * 1f))
        }

        binding.tvName.text = item.title
        binding.tvDiscount.text = item.description
        binding.tvExpireTime.text = item.expired
        binding.tvViewDetail.text = item.actionViewDetail

        val countVoucher = item.countVoucher
        val isShowVoucher = item.isShowCountVoucher

        binding.tvNumberVoucher.apply {
            text = countVoucher
            setInvisible(!isShowVoucher)
        }

        refreshStatus(binding, item)
    }

    private fun refreshStatus(binding: RvItemPromotionBinding, item: PromotionViewItem) {
        binding.checkbox.isSelected = item.isSelected

    }
}
