/*
 * Shows each OrderHistoryViewItem as one order history row. createViewItem inflates the row
 * layout, looks up every child view by id to build an OrderHistoryBinding, and loads the fixed
 * stop icons. bind fills in the item's image, texts and status styling. bind calls super.bind
 * first and then only sets per-item values, so the icons set at creation stay in place when a row
 * is rebound. The drop-off row, way point row and waiting text are hidden when their text is
 * blank.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import coil.load
import databinding.OrderHistoryBinding
import app.ui.binding3.PathBinding
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.app.R

class OrderHistoryAdapter(
    onItemClick: (View, OrderHistoryViewItem) -> Unit = { _, _ -> },
) : BindingAdapter<OrderHistoryViewItem, OrderHistoryBinding>(onItemClick) {
    override fun bind(binding: OrderHistoryBinding, viewType: Int, position: Int, item: OrderHistoryViewItem) {
        super.bind(binding, viewType, position, item)
        binding.ivImage.load(item.serviceImage)
        binding.tvTitle.text = item.title
        binding.tvCaption.text = item.caption
        with(binding.tvStatus) {
            text = item.statusText
            // The status view carries two flags: enabled for IN_PROCESS or COMPLETED, and selected
            // for IN_PROCESS or ASSIGNED. For example, ASSIGNED gives enabled false and selected
            // true, while IN_PROCESS sets both, so the layout can style each status through view
            // state.
            isEnabled = item.status in listOf(OrderDetail.Status.IN_PROCESS, OrderDetail.Status.COMPLETED)
            isSelected = item.status in listOf(OrderDetail.Status.IN_PROCESS, OrderDetail.Status.ASSIGNED)
            // subStatus is a plain string, so it is compared with the RETURNING value rather than
            // with the enum. Only a completed order that is returning gets the special tint.
            if (item.status == OrderDetail.Status.COMPLETED && item.subStatus == OrderDetail.Status.RETURNING.value) {
                backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.status_sub_returning_color)
            } else {
                // Clearing the tint is needed because a reused row would otherwise keep the
                // returning tint from an earlier item.
                backgroundTintList = null
            }
        }
        with(binding.pickUp) {
            tvPath.text = item.pickUpText
        }
        with(binding.dropOff) {
            tvPath.text = item.endText
        }
        with(binding.wayPoint) {
            tvPath.text = item.wayPointText
        }
        with(binding.tvWaiting) {
            text = item.waiting
            // waiting is a CharSequence and defaults to empty, so items without a waiting text
            // hide this view.
            setVisibleOrGone(!item.waiting.isBlank())
        }
        // The pick-up row is never hidden here; only the drop-off and way point rows depend on
        // their text.
        binding.dropOff.root.setVisibleOrGone(item.endText.isNotBlank())
        binding.wayPoint.root.setVisibleOrGone(item.wayPointText.isNotBlank())
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): OrderHistoryBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_order_history, parent, false)
        // Every child view is required; the id of the first missing one is reported
        var id = R.id.frame_drop_off
        // id must be reassigned before each lookup, because the error message reads whichever id
        // was set last when run returns null.
        val binding = run {
            val dropOffView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val dropOff = PathBinding.bind(dropOffView)
            id = R.id.frame_pick_up
            val pickUpView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val pickUp = PathBinding.bind(pickUpView)
            id = R.id.frame_way_point
            val wayPointView = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            val wayPoint = PathBinding.bind(wayPointView)
            id = R.id.iv_divider
            val ivDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run null
            id = R.id.iv_image
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.tv_caption
            val tvCaption = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tv_status
            val tvStatus = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tv_waiting_order_schedule
            val tvWaiting = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            // The root view is cast to LinearLayout, so the layout's root must be one or this
            // throws ClassCastException.
            OrderHistoryBinding(
                view as LinearLayout, dropOff, pickUp, wayPoint, ivDivider, ivImage,
                tvCaption, tvStatus, tvTitle, tvWaiting,
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // These icons do not depend on the item, so they are loaded once per created row instead
        // of on every bind.
        binding.pickUp.ivPath.load(R.drawable.img_stop_first)
        binding.dropOff.ivPath.load(R.drawable.img_stop_none)
        binding.wayPoint.ivPath.load(R.drawable.img_stop_way)
        return binding
    }
}
