/*
 * Builds and fills the note rows of a transaction detail list. createViewItem inflates the note
 * layout and wraps its single caption TextView in an ItemTextBinding, and bind copies each item's
 * caption into that view. The click callback goes to BindingAdapter, with a default that ignores
 * both arguments.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ItemTextBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class NoteTransactionHistoryAdapter(onItemClick: (View, NoteTransactionDetailViewItem) -> Unit = { _, _ -> }) :
    BindingAdapter<NoteTransactionDetailViewItem, ItemTextBinding>(onItemClick) {

    // Inflates the note row; a missing caption view fails with its resource name.
    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemTextBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.rv_item_transaction_detail_note, parent, false)
        val id = ResourceIds.tv_caption
        // findChildViewById returns null when the inflated row has no child with this ID, which
        // the check below turns into an exception.
        val tvCaption = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvCaption == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // tvCaption is known to be non-null here because the null branch always throws; the root
        // cast fails with ClassCastException if the layout root is not a ConstraintLayout.
        return ItemTextBinding(view as ConstraintLayout, tvCaption)
    }

    override fun bind(
        binding: ItemTextBinding,
        viewType: Int,
        position: Int,
        item: NoteTransactionDetailViewItem
    ) {
        // The base bind runs before the caption is written, so the caption text set here is
        // applied last.
        super.bind(binding, viewType, position, item)
        binding.textView.text = item.caption
    }
}
