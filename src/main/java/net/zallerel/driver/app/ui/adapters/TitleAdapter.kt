/*
 * Shows header rows with a title label and an optional action label, inflated from rv_item_title
 * into TwoTextItemBinding. createViewHolder attaches a debounced click listener to the action
 * label once per holder. The listener resolves the current item by adapter position and passes it
 * to onItemClick. Full binds set both the title and the action, and payload binds carrying
 * PARAM_ACTION refresh only the action label.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding3.TwoTextItemBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.app.R

class TitleAdapter(
    val onItemClick: (view: View, viewItem: TitleViewItem) -> Unit = { _: View, _: TitleViewItem -> }
) : BindingAdapter<TitleViewItem, TwoTextItemBinding>() {

    private fun refreshTitle(binding: TwoTextItemBinding, viewItem: TitleViewItem) {
        // A blank action passes false to setVisibleOrGone and clears isClickable. For example, an
        // action of "" or "  " gives hasAction false.
        val hasAction = !viewItem.action.isBlank()
        with(binding) {
            leftLabel.text = viewItem.action
            leftLabel.setVisibleOrGone(hasAction)
            leftLabel.isClickable = hasAction
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<TwoTextItemBinding>? {
        val viewHolder = super.createViewHolder(parent, viewType) ?: return null
        viewHolder.binding.leftLabel.setDebouncedClickListener {
            // The position is read at click time, not captured at creation, since a holder is
            // reused for other items. A null item ends the click without calling onItemClick.
            val item = getViewItem(viewHolder.bindingAdapterPosition) ?: return@setDebouncedClickListener
            onItemClick(it, item)
        }
        return viewHolder
    }

    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int
    ): TwoTextItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_title, parent, false)
        // Holds the id of the view looked up last, reported when it is missing
        var missingId = R.id.tv_action
        val actionView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (actionView != null) {
            missingId = R.id.tv_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleView != null) {
                return TwoTextItemBinding(view as LinearLayout, actionView, titleView)
            }
        }
        // missingId reports tv_action if that lookup failed, otherwise tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(
        holder: TwoTextItemBinding,
        holderPos: Int,
        dataPos: Int,
        item: TitleViewItem,
        payloads: List<Any>
    ) {
        super.bind(holder, holderPos, dataPos, item, payloads)
        if (payloads.contains("PARAM_ACTION")) {
            refreshTitle(holder, item)
        }
    }

    override fun bind(
        binding: TwoTextItemBinding,
        holderPos: Int,
        dataPos: Int,
        viewItem: TitleViewItem
    ) {
        super.bind(binding, holderPos, dataPos, viewItem)
        with(binding) {
            rightLabel.text = viewItem.titleText
            refreshTitle(binding, viewItem)
        }
    }
}
