/*
 * Builds and fills rider rows from CustomerTripViewItem and forwards taps on the navigation area
 * to a caller-supplied callback. createViewItem inflates the row layout and looks up five required
 * child views, failing at once if any is absent. createViewHolder adds the tap listener to each
 * new holder. The full bind writes every field, while the payload bind rewrites only the parts
 * whose keys, taken from CustomerTripViewItem's public constants, appear in the payload list.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.TripRiderBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.resources2.LayoutRes
import app.resources2.ResourceIds

/**
 * onNavigationClick defaults to a no-op, so taps do nothing unless a caller passes one; it
 * receives the tapped view and the current item.
 */
class CustomerTripAdapter(
    private val onNavigationClick: (View, CustomerTripViewItem) -> kotlin.Unit = { _, _ -> },

    ) : BindingAdapter<CustomerTripViewItem, TripRiderBinding>() {
    // The layout is inflated against parent without attaching to it, and the root is cast to
    // ConstraintLayout, so a layout with any other root type throws ClassCastException here.
    override fun createViewItem(parent: ViewGroup, viewType: Int): TripRiderBinding {
        val view: View = LayoutInflater.from(parent.context).inflate(
            LayoutRes.rv_item_trip_rider, parent, false
        )
        // The same variable holds each id in turn, so each check below reports the name of the id
        // it just looked up.
        var iv_navigation = ResourceIds.iv_navigation
        val ivNavigation: ImageView? = ViewBindings.findChildViewById(view, iv_navigation)
        // A missing child throws when the row is created, naming the resource, rather than failing
        // later during bind.
        if (ivNavigation == null) {
            val missingId: String = view.getResources().getResourceName(iv_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        iv_navigation = ResourceIds.tv_navigation
        val tvNavigation: TextView? = ViewBindings.findChildViewById(view, iv_navigation)
        if (tvNavigation == null) {
            val missingId: String = view.getResources().getResourceName(iv_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        iv_navigation = ResourceIds.tv_rider_title
        val tvRiderTitle: TextView? = ViewBindings.findChildViewById(view, iv_navigation)
        if (tvRiderTitle == null) {
            val missingId: String = view.getResources().getResourceName(iv_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        iv_navigation = ResourceIds.tv_rider_value
        val tvRiderValue: TextView? = ViewBindings.findChildViewById(view, iv_navigation)
        if (tvRiderValue == null) {
            val missingId: String = view.getResources().getResourceName(iv_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        iv_navigation = ResourceIds.v_navigation
        val vNavigation: View? = ViewBindings.findChildViewById(view, iv_navigation)
        if (vNavigation == null) {
            val missingId: String = view.getResources().getResourceName(iv_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Arguments are positional: root, ivNavigation, tvNavigation, tvRiderTitle, tvRiderValue,
        // vNavigation.
        return TripRiderBinding(
            view as ConstraintLayout,
            ivNavigation,
            tvNavigation,
            tvRiderTitle,
            tvRiderValue,
            vNavigation
        )
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<TripRiderBinding>? {
        // When the base returns null, no listener is set and null is passed on. The listener is
        // attached once per holder, not in bind, so rebinding never stacks listeners. The position
        // is read at tap time, so a reused holder reports its current item, and a tap is dropped
        // when getViewItem gives null.
        val p = super.createViewHolder(parent, viewType) ?: return null
        // Clicks on the navigation area are forwarded with the item at the holder's position.
        p.binding.vNavigation.setDebouncedClickListener { view ->
            getViewItem(p.adapterPosition)?.let { onNavigationClick(view, it) }
        }
        return p
    }

    // This is the partial update: only the parts whose key is in payloads are rewritten. For
    // example, a list holding only PAYLOAD_NAVIGATION_TEXT updates tvNavigation and leaves the
    // rider texts as they are. If none of the four keys is present, this override changes no view.
    override fun bind(
        binding: TripRiderBinding,
        viewType: Int,
        position: Int,
        item: CustomerTripViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains(CustomerTripViewItem.PAYLOAD_RIDER_TITLE_TEXT)) {
            binding.riderTitleText(item)
        }
        if (payloads.contains(CustomerTripViewItem.PAYLOAD_RIDER_VALUE_TEXT)) {
            binding.riderValueText(item)
        }
        if (payloads.contains(CustomerTripViewItem.PAYLOAD_NAVIGATION_TEXT)) {
            binding.navigationText(item)
        }
        if (payloads.contains(CustomerTripViewItem.PAYLOAD_IS_SHOW_NAVIGATION)) {
            binding.refreshIsShowNavigation(item)
        }


    }

    // The full bind writes all four parts every time, so a reused holder never keeps text or
    // visibility from its previous item.
    override fun bind(binding: TripRiderBinding, viewType: Int, position: Int, item: CustomerTripViewItem) {
        super.bind(binding, viewType, position, item)
        binding.riderTitleText(item)
        binding.riderValueText(item)
        binding.navigationText(item)
        binding.refreshIsShowNavigation(item)
    }

    // The icon and the text follow the same flag. vNavigation is left untouched, so the tap area
    // stays in the layout even when both are gone.
    private fun TripRiderBinding.refreshIsShowNavigation(item: CustomerTripViewItem) {
        tvNavigation.setVisibleOrGone(item.isShowNavigation)
        ivNavigation.setVisibleOrGone(item.isShowNavigation)
    }

    private fun TripRiderBinding.navigationText(item: CustomerTripViewItem) {
        tvNavigation.setText(item.navigationText)
    }

    private fun TripRiderBinding.riderTitleText(item: CustomerTripViewItem) {
        tvRiderTitle.setText(item.riderTitleText)
    }


    private fun TripRiderBinding.riderValueText(item: CustomerTripViewItem) {
        tvRiderValue.setText(item.riderValueText)
    }


}
