/*
 * These are title rows for the charge list. createViewItem inflates the title layout, checks that
 * it has its image and name views, and wraps the root and name text in a LinearTextBinding2. bind
 * runs the base class binding and then sets the title text.
 */
package net.zallerel.driver.app.ui.parking.detail_charge.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding3.LinearTextBinding2
import net.zallerel.driver.app.R

internal class TitleChargeAdapters(
    onItemClick: (View, TitleChargeViewItem) -> Unit = NoOpClickListener
) : BindingAdapter<TitleChargeViewItem, LinearTextBinding2>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): LinearTextBinding2 {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_charge_title, parent, false)
        // Tracks the view id being looked up so a missing one can be reported
        var id = R.id.iv_image
        // The image view is only checked for presence. It is not stored in the binding, and bind
        // never touches it.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.tv_name
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                // The root is cast to LinearLayout, so any other root type throws
                // ClassCastException.
                return LinearTextBinding2(view as LinearLayout, textView)
            }
        }
        // The message names whichever id was being looked up when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: LinearTextBinding2, viewType: Int, position: Int, item: TitleChargeViewItem) {
        super.bind(binding, viewType, position, item)
        binding.textView.text = item.name
    }

    /**
     * This default handler ignores clicks and is used when no onItemClick is given.
     */
    private object NoOpClickListener : (View, TitleChargeViewItem) -> Unit {
        override fun invoke(p1: View, p2: TitleChargeViewItem) {}
    }
}
