/*
 * Builds and fills a single-text list row. createViewItem inflates the row layout and checks that
 * its two required children are present. bind then writes the item's title, with the timer
 * substituted in, into the message view.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import app.ui.adapter.BindingAdapter
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding3.LinearItemBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import util.InAppUtils
import views.ChildViews

class OrderDistanceATAAdapter :
    BindingAdapter<OrderDistanceATAViewItem, LinearItemBinding>() {

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int,
    ): LinearItemBinding {
        val layoutInflater = InAppUtils.layoutInflater(parent, "parent")
        val view = layoutInflater.inflate(LayoutRes.rv_item_order_distance_ata, parent, false)

        // The id of the first missing child goes into the error message
        var id = ResourceIds.alertIcon
        // Only the alert icon's presence is checked; the binding keeps the root and the message
        // view, not the icon.
        if (ChildViews.find(view, id) as ImageView? != null) {
            id = ResourceIds.alertMessage
            val alertMessage = ChildViews.find(view, id) as TextView?
            if (alertMessage != null) {
                return LinearItemBinding(view as LinearLayout, alertMessage)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        binding: LinearItemBinding,
        viewType: Int,
        position: Int,
        item: OrderDistanceATAViewItem,
    ) {
        super.bind(binding, viewType, position, item)

        // Put the timer into the "{eta}" placeholder of the title
        val title = runCatching {
            // Every occurrence is replaced: title "Pickup in {eta}, {eta}" with timer "4 min"
            // becomes "Pickup in 4 min, 4 min". A title without the placeholder passes through
            // unchanged.
            item.title.replace("{eta}",item.timer)
        }.getOrNull()

        runCatching {
            // A null title shows as empty text, and any exception thrown here is caught and
            // dropped.
            binding.text.setText(title.orEmpty())
        }
    }
}
