/*
 * Shows cancel-trip options as rows with an image and a title; tapping an unselected row marks it
 * selected and reports it through onItemClick. Holders are built by inflating the row layout and
 * finding both child views by id. A full bind sets the title and the selection, while a bind with
 * the selection payload only refreshes the image state.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.resources2.LayoutRes
import app.resources2.ResourceIds

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder

import databinding.RvItemTripCancelBinding

import app.ui.view.setDebouncedClickListener

class CancelTripAdapter(
    val onItemClick: (View, CancelTripViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<CancelTripViewItem, RvItemTripCancelBinding>() {

    // Both bind paths and the click handler use this to make the image's selected state match the
    // item flag.
    private fun refreshSelected(binding: RvItemTripCancelBinding, item: CancelTripViewItem) {
        binding.image.isSelected = item.isSelected
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<RvItemTripCancelBinding>? {
        val ret = super.createViewHolder(parent, viewType)

        ret?.binding?.let { binding ->
            binding.root.setDebouncedClickListener {
                // The position is read when the tap happens because holders are reused for other
                // rows; if getViewItem returns null, the tap is ignored.
                getViewItem(ret.bindingAdapterPosition)?.apply {
                    // Tapping a selected row does nothing, so onItemClick fires once per
                    // selection; other rows are not cleared here.
                    if (!isSelected) {
                        isSelected = true
                        refreshSelected(binding, this)
                        onItemClick(it, this)
                    }
                }
            }
        }
        return ret
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemTripCancelBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.rv_item_trip_cancel, parent, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = ResourceIds.iv_cancel
        val image = ViewBindings.findChildViewById<ImageView>(view, id)
        if (image != null) {
            id = ResourceIds.tv_cancel
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                return RvItemTripCancelBinding(view as ConstraintLayout, image, title)
            }
        }
        // id names whichever lookup failed: iv_cancel if the image is missing, tv_cancel if only
        // the title is.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: RvItemTripCancelBinding,
        viewType: Int,
        position: Int,
        item: CancelTripViewItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // This string must match the payload name in CancelTripViewItem.contentsCompare.
        if (payloads.contains("PAYLOAD_IS_SELECTED")) {
            refreshSelected(binding, item)
        }
    }

    override fun bind(
        binding: RvItemTripCancelBinding,
        viewType: Int,
        position: Int,
        item: CancelTripViewItem,
    ) {
        super.bind(binding, viewType, position, item)
        binding.title.text = item.text
        refreshSelected(binding, item)
    }
}
