/*
 * Adapter for text-only trip action rows. createViewItem inflates the row layout and wraps it in a
 * TextCardBinding. bind runs the base class's binding, then sets the row text from the item's
 * supportText.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import net.zallerel.driver.app.R
import app.ui.adapter.BindingAdapter
import app.ui.binding3.TextCardBinding

class ActionTripAdapter(
    onItemClick: (view: View, item: ActionTripViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ActionTripViewItem, TextCardBinding>(onItemClick) {

    override fun bind(
        binding: TextCardBinding,
        viewType: Int,
        position: Int,
        item: ActionTripViewItem
    ) {
        // The base bind runs first, so the text set below is applied after the base class's work
        // on the row.
        super.bind(binding, viewType, position, item)
        binding.refreshSupportText(item)
    }

    private fun TextCardBinding.refreshSupportText(item: ActionTripViewItem): Unit {
        textView.text = item.supportText
    }

    // Inflates the row and binds its views, failing on the first missing child view.
    override fun createViewItem(parent: ViewGroup, viewType: Int): TextCardBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_action, parent, false)

        // id tracks the view being checked, so the exception names the first missing one. The Flow
        // and image are only checked for presence; only the root and the text view go into the
        // binding.
        var id = R.id.flow_support
        if (ViewBindings.findChildViewById<Flow>(view, id) != null) {
            id = R.id.iv_support
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = R.id.tv_support
                val supportView = ViewBindings.findChildViewById<TextView>(view, id)
                if (supportView != null) {
                    return TextCardBinding(view as ConstraintLayout, supportView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
