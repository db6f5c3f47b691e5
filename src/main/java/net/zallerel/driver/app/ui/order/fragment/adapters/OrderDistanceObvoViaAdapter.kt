/*
 * Builds and fills a row with one text view. createViewItem inflates the ride-connecting layout
 * and requires its single text child. bind copies the item's mess string into that child.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import app.ui.adapter.BindingAdapter
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.OneTextItemBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import util.InAppUtils
import views.ChildViews

class OrderDistanceObvoViaAdapter :
    BindingAdapter<OrderDistanceObvoViaViewItem, OneTextItemBinding>() {

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int,
    ): OneTextItemBinding {
        val layoutInflater = InAppUtils.layoutInflater(parent, "parent")
        val view = layoutInflater.inflate(LayoutRes.rv_item_order_ride_connecting, parent, false)

        val id = ResourceIds.tv_ride_connecting
        val tvObvoVia = ChildViews.find(view, id) as TextView?
        if (tvObvoVia == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return OneTextItemBinding(view as ConstraintLayout, tvObvoVia)
    }

    override fun bind(
        binding: OneTextItemBinding,
        viewType: Int,
        position: Int,
        item: OrderDistanceObvoViaViewItem,
    ) {
        super.bind(binding, viewType, position, item)

        binding.text.setText(item.mess)

    }
}
