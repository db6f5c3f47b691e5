/*
 * Builds and fills a stop row. createViewItem inflates the stop layout and looks up eight required
 * children in a fixed order. bind maps each field of an OrderDistanceStopViewItem onto those
 * views, and the item's flags and values decide the row's visibilities, top padding and
 * background.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import app.ui.adapter.BindingAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.OrderDistanceStopBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import util.InAppUtils
import views.ChildViews
import app.ui.view.setInvisible
import app.ui.view.setVisibleOrGone

class OrderDistanceStopAdapter :
    BindingAdapter<OrderDistanceStopViewItem, OrderDistanceStopBinding>() {

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int,
    ): OrderDistanceStopBinding {
        val layoutInflater = InAppUtils.layoutInflater(parent, "parent")
        val view = layoutInflater.inflate(LayoutRes.rv_item_order_distance_stop, parent, false)

        // The id of the first missing child goes into the error message
        var id = ResourceIds.frame_distance_info
        // Lookups run in the order the children are passed to OrderDistanceStopBinding, each
        // nested in the last. The first null stops the chain with id still naming that child.
        val frameDistanceInfo = ChildViews.find(view, id) as LinearLayout?
        if (frameDistanceInfo != null) {
            id = ResourceIds.iv_stop
            val ivStop = ChildViews.find(view, id) as ImageView?
            if (ivStop != null) {
                id = ResourceIds.tv_distance_title
                val tvDistanceTitle = ChildViews.find(view, id) as TextView?
                if (tvDistanceTitle != null) {
                    id = ResourceIds.tv_distance_value
                    val tvDistanceValue = ChildViews.find(view, id) as TextView?
                    if (tvDistanceValue != null) {
                        id = ResourceIds.tv_stop_number
                        val tvStopNumber = ChildViews.find(view, id) as TextView?
                        if (tvStopNumber != null) {
                            id = ResourceIds.tv_stop_title
                            val tvStopTitle = ChildViews.find(view, id) as TextView?
                            if (tvStopTitle != null) {
                                id = ResourceIds.tv_stop_value
                                val tvStopValue = ChildViews.find(view, id) as TextView?
                                if (tvStopValue != null) {
                                    id = ResourceIds.v_line
                                    val vLine: View? = ChildViews.find(view, id)
                                    if (vLine != null) {
                                        // Reached only when all eight lookups are non-null; the
                                        // root must be a ConstraintLayout, or the cast throws.
                                        return OrderDistanceStopBinding(
                                            view as ConstraintLayout,
                                            frameDistanceInfo,
                                            ivStop,
                                            tvDistanceTitle,
                                            tvDistanceValue,
                                            tvStopNumber,
                                            tvStopTitle,
                                            tvStopValue,
                                            vLine,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_stop_title is null, id names it and the two later lookups never run.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: OrderDistanceStopBinding,
        viewType: Int,
        position: Int,
        item: OrderDistanceStopViewItem,
    ) {
        super.bind(binding, viewType, position, item)

        binding.apply {
            // distanceText is a Spanned, so any styling spans it carries are shown.
            tvDistanceTitle.setText(item.distanceText)
            tvDistanceValue.setText(item.distanceValueText)
            // Here the argument is true exactly when the value text is empty, while the other
            // views follow item flags through setVisibleOrGone.
            tvDistanceValue.setInvisible(item.distanceValueText.isEmpty())
            frameDistanceInfo.setVisibleOrGone(item.showDistance)

            tvStopTitle.setText(item.stopText)
            tvStopValue.setText(item.stopDetailText)
            ivStop.setImageResource(item.stopImage)
            // The index text is set even when showIndex is false; only its visibility depends on
            // the flag.
            tvStopNumber.setText(item.stopIndexText)
            tvStopNumber.setVisibleOrGone(item.showIndex)

            vLine.setVisibleOrGone(item.showLine)
            // Only the top padding comes from the item; left, right and bottom are read back from
            // root and keep their current values.
            root.setPadding(
                root.paddingLeft,
                item.paddingTop,
                root.paddingRight,
                root.paddingBottom,

                )
            // Each bind sets every visibility, the top padding and the background from the item,
            // so nothing from an earlier bind of the same binding carries over.
            root.setBackgroundResource(item.backgroundImage)
        }
    }
}
