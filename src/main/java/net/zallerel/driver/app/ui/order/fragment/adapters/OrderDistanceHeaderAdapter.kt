/*
 * Builds and fills a header row. createViewItem inflates the header layout and requires a space
 * view and a distance text view. bind sets the detail text and a background drawable on the row.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import app.ui.adapter.BindingAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ConstraintViewTextBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import util.InAppUtils
import views.ChildViews

class OrderDistanceHeaderAdapter :
    BindingAdapter<OrderDistanceHeaderViewItem, ConstraintViewTextBinding>() {

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int,
    ): ConstraintViewTextBinding {
        val layoutInflater = InAppUtils.layoutInflater(parent, "parent")
        val view = layoutInflater.inflate(LayoutRes.rv_item_order_distance_header, parent, false)

        // The id of the first missing child goes into the error message
        var id = ResourceIds.space_header
        // The space header is kept as a plain View, with no cast, and goes into the binding beside
        // the text view.
        val spaceHeader: View? = ChildViews.find(view, id)
        if (spaceHeader != null) {
            id = ResourceIds.tv_distance
            val tvDistance = ChildViews.find(view, id) as TextView?
            if (tvDistance != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                return ConstraintViewTextBinding(view as ConstraintLayout, spaceHeader, tvDistance)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: ConstraintViewTextBinding,
        viewType: Int,
        position: Int,
        item: OrderDistanceHeaderViewItem,
    ) {
        super.bind(binding, viewType, position, item)

        // backgroundImage is a drawable resource id; each bind replaces the root's background with
        // it.
        binding.text.setText(item.detail)
        binding.root.setBackgroundResource(item.backgroundImage)
    }
}
