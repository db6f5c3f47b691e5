/*
 * Shows tabs as rows from rv_item_tab, each a single title TextView whose selected state follows
 * TabViewItem.isSelected. A full bind sets both the title and the selection. A bind carrying
 * payloads refreshes only the selection, and only when the IS_SELECTED key is present, leaving the
 * title as it was.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding3.FrameItemBinding
import net.zallerel.driver.app.R
import androidx.viewbinding.ViewBindings

class TabAdapter(
    onItemClick: (View, TabViewItem) -> Unit = NoOpTabClick
) : BindingAdapter<TabViewItem, FrameItemBinding>(onItemClick) {

    /**
     * Setting isSelected changes the view's selected state, which state-list drawables and colors
     * on the title respond to.
     */
    private fun refreshSelected(binding: FrameItemBinding, item: TabViewItem) {
        binding.titleText.isSelected = item.isSelected
    }

    // Throws when the inflated row lacks its required view.
    override fun createViewItem(parent: ViewGroup, type: Int): FrameItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_tab, parent, false)
        val id = R.id.tv_tab
        val titleText: TextView? = ViewBindings.findChildViewById(view, id)
        if (titleText == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast fails with ClassCastException unless the layout root is a FrameLayout.
        return FrameItemBinding(view as FrameLayout, titleText)
    }

    override fun bind(binding: FrameItemBinding, type: Int, position: Int, item: TabViewItem) {
        super.bind(binding, type, position, item)
        binding.titleText.text = item.text
        refreshSelected(binding, item)
    }

    /**
     * This is the partial rebind path. IS_SELECTED is the same key TabViewItem pairs with
     * isSelected in contentsCompare, so a payload naming it redraws only the selection, and other
     * payload keys change nothing here beyond super.bind.
     */
    override fun bind(binding: FrameItemBinding, type: Int, position: Int, item: TabViewItem, payloads: List<Any>) {
        super.bind(binding, type, position, item, payloads)
        if (payloads.contains(TabViewItem.IS_SELECTED)) {
            refreshSelected(binding, item)
        }
    }
}
