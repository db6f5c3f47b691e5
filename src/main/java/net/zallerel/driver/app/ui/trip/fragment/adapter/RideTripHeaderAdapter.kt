/*
 * Binds the ride trip header, two title and value pairs for distance and time, into a LinearLayout
 * row. createViewItem resolves the four text views in a fixed order and builds
 * RideTripHeaderBinding only when all of them exist. bind then copies each non-null string from
 * the item onto its view.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import net.zallerel.driver.app.R
import databinding.RideTripHeaderBinding

class RideTripHeaderAdapter : BindingAdapter<RideTripHeaderViewItem, RideTripHeaderBinding>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): RideTripHeaderBinding {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rv_item_ride_trip_header,
            parent,
            false
        )
        // Holds the id being looked up, so the error names the missing view
        var id = R.id.tv_distance_title
        // Lookups run distance title, distance value, time title, then time value. The first null
        // one stops the chain, and because id is reassigned before each lookup, the exception
        // names that view, for example a missing tv_time_title.
        val distanceTitleView = ViewBindings.findChildViewById<TextView>(view, id)
        if (distanceTitleView != null) {
            id = R.id.tv_distance_value
            val distanceValueView = ViewBindings.findChildViewById<TextView>(view, id)
            if (distanceValueView != null) {
                id = R.id.tv_time_title
                val timeTitleView = ViewBindings.findChildViewById<TextView>(view, id)
                if (timeTitleView != null) {
                    id = R.id.tv_time_value
                    val timeValueView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (timeValueView != null) {
                        return RideTripHeaderBinding(
                            view as LinearLayout,
                            distanceTitleView,
                            distanceValueView,
                            timeTitleView,
                            timeValueView
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun bind(
        binding: RideTripHeaderBinding,
        viewType: Int,
        position: Int,
        item: RideTripHeaderViewItem
    ) {
        super.bind(binding, viewType, position, item)
        // Inside the lambdas, binding is the string, not the view binding. A null field skips its
        // view and keeps that view's current text.
        binding.apply {
            item.timeValue?.also { binding ->
                timeValueView.text = binding
            }
            item.timeTitle?.also { binding ->
                timeTitleView.text = binding
            }
            item.distanceValue?.also { binding ->
                distanceValueView.text = binding
            }
            item.distanceTitle?.also { binding ->
                distanceTitleView.text = binding
            }
        }
    }

}
