/*
 * These are rows for a list of charge attributes. createViewItem inflates the row layout and wraps
 * its three text views in an ItemThreeTextBinding. bind first runs the base class binding, then
 * copies one AttrChargeViewItem's name, slot and caption into those views.
 */
package net.zallerel.driver.app.ui.parking.detail_charge.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ItemThreeTextBinding
import net.zallerel.driver.app.R

internal class AttrChargeAdapters(
    onItemClick: (View, AttrChargeViewItem) -> Unit = NoOpClickListener
) : BindingAdapter<AttrChargeViewItem, ItemThreeTextBinding>(onItemClick) {

    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemThreeTextBinding {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_charge_attr, parent, false)
        // Tracks the view id being looked up so a missing one can be reported
        var id = R.id.tv_name
        // Each view is looked up only if the one before it was found, so on fall-through id still
        // holds the first missing view's id.
        val firstText = ViewBindings.findChildViewById<TextView>(view, id)
        if (firstText != null) {
            id = R.id.tv_slot
            val secondText = ViewBindings.findChildViewById<TextView>(view, id)
            if (secondText != null) {
                id = R.id.tv_slot_cation
                val thirdText = ViewBindings.findChildViewById<TextView>(view, id)
                if (thirdText != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type fails
                    // here with a ClassCastException.
                    return ItemThreeTextBinding(view as LinearLayout, firstText, secondText, thirdText)
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if tv_slot is absent, the
        // message carries tv_slot's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(binding: ItemThreeTextBinding, viewType: Int, position: Int, item: AttrChargeViewItem) {
        super.bind(binding, viewType, position, item)
        binding.firstText.text = item.name
        binding.secondText.let { tv ->
            tv.text = item.slot
            // The slot view's selected state follows slotFull, separately from its text.
            tv.isSelected = item.slotFull
        }
        binding.thirdText.text = item.slotCaption
    }

    /**
     * This default handler does nothing and is used when no onItemClick is passed.
     */
    private object NoOpClickListener : (View, AttrChargeViewItem) -> Unit {
        override fun invoke(p1: View, p2: AttrChargeViewItem) {}
    }
}
