/*
 * Binds SpaceViewItem data to rows inflated from item_space. createViewItem wraps the required
 * space child and the FrameLayout root in a FrameRootProvider. bind then sizes contentView, gives
 * rootLayout the item's horizontal padding on both sides while keeping its own top and bottom
 * padding, and sets or clears the background.
 */
package net.zallerel.driver.base.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.res2.LayoutIds
import app.res2.ViewIds
import app.ui.adapter.BindingAdapter
import app.ui.binding2.FrameRootProvider
import androidx.viewbinding.ViewBindings

class SpaceViewAdapter : BindingAdapter<SpaceViewItem, FrameRootProvider>() {
    override fun bind(holder: FrameRootProvider, viewType: Int, position: Int, data: SpaceViewItem) {
        super.bind(holder, viewType, position, data)
        val frameLayout = holder.contentView
        val params = frameLayout.layoutParams
        (params as ViewGroup.LayoutParams).width = data.width
        (params as ViewGroup.LayoutParams).height = data.height
        // Reassigning layoutParams makes the view pick up the new width and height, because
        // setting it requests a layout; changing the fields alone does not.
        frameLayout.layoutParams = params
        val rootLayout = holder.rootLayout
        val paddingH = data.paddingHorizontal
        val paddingH2 = data.paddingHorizontal
        val paddingV = rootLayout.paddingTop
        val paddingV2 = rootLayout.paddingBottom
        rootLayout.setPadding(paddingH, paddingV, paddingH2, paddingV2)
        // A null background sets transparent, so a recycled row never keeps the drawable from an
        // item bound to it earlier.
        if (data.background != null) {
            frameLayout.setBackgroundResource(data.background)
        } else {
            frameLayout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): FrameRootProvider {
        val root = LayoutInflater.from(parent.context).inflate(LayoutIds.item_space, parent, false)
        val spaceId = ViewIds.space
        // If the layout lacks the space child, creation fails with a NullPointerException that
        // names the missing ID's resource.
        val space = ViewBindings.findChildViewById<android.view.View>(root, spaceId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(spaceId)))
        return FrameRootProvider(space, root as FrameLayout)
    }
}
