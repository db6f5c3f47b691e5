/*
 * Adapter for trip detail action rows with an icon and a title. createViewItem inflates the row
 * and wraps the icon and title views in an ImageTextItemBinding. bind runs the base binding, then
 * sets the title from the item's text and the icon's visibility from isVisibleIcon.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import net.zallerel.driver.app.R
import app.ui.adapter.BindingAdapter
import app.ui.binding3.ImageTextItemBinding

class ActionTripDetailAdapter(
    onItemClick: (view: View, item: ActionTripDetailViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ActionTripDetailViewItem, ImageTextItemBinding>(onItemClick) {

    override fun bind(
        binding: ImageTextItemBinding,
        viewType: Int,
        position: Int,
        item: ActionTripDetailViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.refreshText(item)
        binding.refreshVisibleIcon(item)
    }

    private fun ImageTextItemBinding.refreshText(item: ActionTripDetailViewItem) {
        titleView.text = item.text
    }

    private fun ImageTextItemBinding.refreshVisibleIcon(item: ActionTripDetailViewItem) {
        // isVisible sets GONE, not INVISIBLE, when the flag is false, so a hidden icon takes no
        // space in the row.
        iconView.isVisible = item.isVisibleIcon
    }

    // Inflates the row and binds its views, failing on the first missing child view.
    override fun createViewItem(parent: ViewGroup, viewType: Int): ImageTextItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_detail_action, parent, false)

        // Views are checked in the order Flow, icon, then title, and id holds the one being
        // checked, so the exception names the first missing view. The Flow must be present but is
        // not kept in the binding.
        var id = R.id.flow_support
        if (ViewBindings.findChildViewById<Flow>(view, id) != null) {
            id = R.id.iv_support
            val iconView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (iconView != null) {
                id = R.id.tv_support
                val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleView != null) {
                    return ImageTextItemBinding(view as ConstraintLayout, iconView, titleView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
