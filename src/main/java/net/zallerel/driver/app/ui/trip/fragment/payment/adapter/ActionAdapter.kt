/*
 * Shows a list row of action text with an optional icon and binds it from an ActionViewItem.
 * createViewItem inflates the row layout and builds the binding by hand. The full bind applies the
 * background and then refreshAction. The payload bind re-runs refreshAction only when the diff
 * sent PARAM_PAYLOAD_ACTION, so a partial update never touches the background.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import app.ui.binding3.LinearImageTextBinding
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.app.R

class ActionAdapter(
    onItemClick: (View, ActionViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ActionViewItem, LinearImageTextBinding>(onItemClick) {

    // Applies the same fields that ActionViewItem.contentsCompare tracks: text, selection, icon
    // and clickability. This keeps full and partial binds consistent.
    private fun refreshAction(binding: LinearImageTextBinding, item: ActionViewItem) {
        binding.text.text = item.actionText
        binding.text.isSelected = item.isSelected
        val icon = binding.icon
        val imageLoader = Coil.imageLoader(icon.context)
        // Coil loads the drawable id into the view asynchronously; a null image still goes through
        // the loader.
        val request = ImageRequest.Builder(icon.context)
            .data(item.actionImage)
            .target(icon)
            .build()
        imageLoader.enqueue(request)
        // With no drawable id the icon is hidden, so the row shows text only.
        icon.setVisibleOrGone(item.actionImage != null)
        binding.root.isClickable = item.isClickable
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearImageTextBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_action, parent, false)
        // id follows the lookup, so the error below names the first view that was not found.
        var id = R.id.iv_action
        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icon != null) {
            id = R.id.tv_action
            val text = ViewBindings.findChildViewById<TextView>(view, id)
            if (text != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return LinearImageTextBinding(view as LinearLayout, icon, text)
            }
        }
        // For example, if iv_action is found but tv_action is not, id is tv_action and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        binding: LinearImageTextBinding,
        viewType: Int,
        position: Int,
        item: ActionViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // Other payload keys, or none, leave the row as it is here.
        if (payloads.contains(ActionViewItem.PARAM_PAYLOAD_ACTION)) {
            refreshAction(binding, item)
        }
    }


    override fun bind(
        binding: LinearImageTextBinding,
        viewType: Int,
        position: Int,
        item: ActionViewItem
    ) {
        super.bind(binding, viewType, position, item)
        // A null background leaves the row's current background in place.
        item.background?.toInt()?.let {
            binding.root.setBackgroundResource(it)
        }
        refreshAction(binding, item)
    }

}
