/*
 * Shows a header row holding a single title from HeaderServiceViewItem. createViewItem inflates
 * the header layout, requires its tv_title child and wraps both in a TitleBinding. The full bind
 * always writes the title, and the payload bind writes it only when PAYLOAD_TITLE_TEXT is in the
 * payload list. Unlike CustomerTripAdapter, it takes no callback and sets no click listener.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding3.TitleBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class HeaderServiceAdapter(

) : BindingAdapter<HeaderServiceViewItem, TitleBinding>() {
    /**
     * The layout is inflated without attaching to parent, and the root is cast to
     * ConstraintLayout, so any other root type throws ClassCastException.
     */
    override fun createViewItem(parent: ViewGroup, viewType: Int): TitleBinding {
        val view: View = LayoutInflater.from(parent.context).inflate(
            LayoutRes.rv_item_trip_header, parent, false
        )
        val tv_title: Int = ResourceIds.tv_title
        val tvTitle: TextView? = ViewBindings.findChildViewById(view, tv_title)
        // A missing title view throws when the row is created, naming the resource, rather than
        // failing during bind.
        if (tvTitle == null) {
            val missingId: String = view.getResources().getResourceName(tv_title)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        return TitleBinding(view as ConstraintLayout, tvTitle)
    }

    override fun bind(
        binding: TitleBinding,
        viewType: Int,
        position: Int,
        item: HeaderServiceViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // PAYLOAD_TITLE_TEXT is the only key checked; if it is absent, this override leaves the
        // title as it was.
        if (payloads.contains(HeaderServiceViewItem.PAYLOAD_TITLE_TEXT)) {
            binding.refreshTitleText(item)
        }

    }

    override fun bind(binding: TitleBinding, viewType: Int, position: Int, item: HeaderServiceViewItem) {
        super.bind(binding, viewType, position, item)
        binding.refreshTitleText(item)
    }

    private fun TitleBinding.refreshTitleText(item: HeaderServiceViewItem) {
        titleView.setText(item.titleText)
    }


}
