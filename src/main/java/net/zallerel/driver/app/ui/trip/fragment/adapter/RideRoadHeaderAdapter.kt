/*
 * Renders the ride road header: a title above an included frame of distance, price and duration
 * labels and values. createViewItem inflates the row and wires the included frame through
 * RideRoadFrameBinding before it looks up the title. A full bind refreshes the title and copies
 * each non-null frame string. A bind whose payloads hold PAYLOAD_TITLE_TEXT, the key that
 * RideRoadHeaderViewItem pairs with titleText, refreshes only the title.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R
import common.RideRoadFrameBinding
import app.ui.binding3.IncludedItemBinding
import app.ui.view.setVisibleOrGone

class RideRoadHeaderAdapter : BindingAdapter<RideRoadHeaderViewItem, IncludedItemBinding>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): IncludedItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rv_item_ride_road_header,
            parent,
            false
        )
        // Holds the id being looked up, so the error names the missing view
        var id = R.id.frame_ride_road
        val frameView = ViewBindings.findChildViewById<View>(view, id)
        if (frameView != null) {
            val frameBinding = RideRoadFrameBinding.bind(frameView)
            id = R.id.tv_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, id)
            if (titleView != null) {
                return IncludedItemBinding(view as LinearLayout, frameBinding, titleView)
            }
        }
        // Reached when either lookup returned null; id then names whichever view was missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun bind(
        binding: IncludedItemBinding,
        viewType: Int,
        position: Int,
        item: RideRoadHeaderViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains("PAYLOAD_TITLE_TEXT")) {
            binding.refreshTitleText(item)
        }
    }

    override fun bind(
        binding: IncludedItemBinding,
        viewType: Int,
        position: Int,
        item: RideRoadHeaderViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.refreshTitleText(item)
        // Inside each lambda, binding is the string value, not the view binding. A null field
        // leaves that view's current text unchanged. Each frame view is cast to TextView, so a
        // view of any other type there throws.
        with(binding.includedBinding) {
            item.distanceValue?.also { binding ->
                (distanceValueView as TextView).text = binding
            }
            item.distanceTitle?.also { binding ->
                (distanceTitleView as TextView).text = binding
            }
            item.priceValue?.also { binding ->
                (priceValueView as TextView).text = binding
            }
            item.priceTitle?.also { binding ->
                (priceTitleView as TextView).text = binding
            }
            item.durationValue?.also { binding ->
                (durationValueView as TextView).text = binding
            }
            item.durationTitle?.also { binding ->
                (durationTitleView as TextView).text = binding
            }
        }
    }

    private fun IncludedItemBinding.refreshTitleText(item: RideRoadHeaderViewItem) {
        textView.text = item.titleText
        // Visibility follows isNotBlank: for "  " it gets false, and for "Route" it gets true.
        textView.setVisibleOrGone(item.titleText.isNotBlank())
    }
}
