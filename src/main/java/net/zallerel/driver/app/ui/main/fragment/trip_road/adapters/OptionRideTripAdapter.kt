/*
 * Binds ride trip option rows from OptionRideTripViewItem data through view binding. A full bind
 * sets the text, image, drop-up label and selection state. A bind with payload keys refreshes only
 * the drop-up label or the selection visuals. onItemClick is handed to the base adapter, while a
 * separate debounced click on the drop-up area sends the clicked view and the holder's current
 * item to onItemDropUpClick.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import databinding.RvItemRideTripOptionBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class OptionRideTripAdapter(
    onItemClick: ((View, OptionRideTripViewItem) -> Unit) = { _, _ -> },
    private val onItemDropUpClick: ((View, OptionRideTripViewItem) -> Unit) = { _, _ -> },
) : BindingAdapter<OptionRideTripViewItem, RvItemRideTripOptionBinding>(onItemClick) {

    /**
     * [createViewHolder] Gán sự kiện click cho drop up.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RvItemRideTripOptionBinding>? {
        // super may return null, and then no drop-up listener is attached. Otherwise the listener
        // is set once per holder, not on every bind.
        return super.createViewHolder(parent, viewType)?.apply {
            binding.flowDropUp.setDebouncedClickListener {
                // The item is looked up by bindingAdapterPosition when the click happens, so it
                // matches the row's current position. If no item is found there, the callback is
                // skipped. it is the clicked view.
                getViewItem(bindingAdapterPosition)?.let { item -> onItemDropUpClick(it, item) }
            }
        }
    }

    /**
     * [createViewItem] Inflate view binding và return
     */
    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemRideTripOptionBinding {
        return RvItemRideTripOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        binding: RvItemRideTripOptionBinding,
        viewType: Int,
        position: Int,
        item: OptionRideTripViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)

        // These payload strings must match the keys in OptionRideTripViewItem.contentsCompare, so
        // a changed dropUpText refreshes only the label.
        if (payloads.contains("PAYLOAD_DROP_UP")) {
            binding.refreshDropUp(item)
        }

        // textStyle, isSelected and isShowDropUp all map to PAYLOAD_IS_SELECTED, so this one
        // refresh updates all three together.
        if (payloads.contains("PAYLOAD_IS_SELECTED")) {
            binding.refreshSelected(item)
        }
    }

    /**
     * [bind] Gán dữ liệu item cho view.
     *
     * @param position Vị trí item.
     */
    override fun bind(
        binding: RvItemRideTripOptionBinding, viewType: Int,
        position: Int, item: OptionRideTripViewItem
    ) {

        binding.tvText.setText(item.text)
        binding.ivImage.load(item.image)
        binding.refreshDropUp(item)
        binding.refreshSelected(item)
    }

    /**
     * [refreshDropUp] cập nhật drop up.
     *
     * @param item dữ liệu item.
     */
    private fun RvItemRideTripOptionBinding.refreshDropUp(item: OptionRideTripViewItem) {
        tvDropUp.setText(item.dropUpText)
    }

    /**
     * [refreshSelected] cập nhật UI khi thay đổi trạng thái được chọn.
     *
     * @param item dữ liệu item.
     */
    private fun RvItemRideTripOptionBinding.refreshSelected(item: OptionRideTripViewItem) {

        ivSelect.isSelected = item.isSelected
        flowRoot.isSelected = item.isSelected
        tvText.setTextAppearance(item.textStyle)
        flowDropUp.setVisibleOrGone(item.isShowDropUp)
    }
}
