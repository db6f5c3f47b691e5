/*
 * Supplies the trip loading row by inflating rv_item_trip_loading; it adds no binding of its own,
 * so nothing from LoadingItem is written to the view here.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import databinding.RvItemTripLoadingBinding
import net.zallerel.driver.app.R
import android.view.LayoutInflater
import android.view.ViewGroup

class LoadingAdapter : BindingAdapter<LoadingItem, RvItemTripLoadingBinding>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemTripLoadingBinding {
        return RvItemTripLoadingBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_loading, parent, false)
        )
    }
}
