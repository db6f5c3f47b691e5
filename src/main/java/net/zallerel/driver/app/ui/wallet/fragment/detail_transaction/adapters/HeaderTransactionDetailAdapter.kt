/*
 * Builds and fills the header row of a transaction detail list. createViewItem inflates the header
 * layout and wraps its three text views in a ThreeTextItemBinding. bind then writes an item's
 * title, caption and status text into that binding and sets the status view's enabled and selected
 * flags from the transaction status. The click callback goes to BindingAdapter, and its default
 * ignores both the view and the item.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ThreeTextItemBinding
import net.zallerel.driver.base.entity.TransactionData
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class HeaderTransactionDetailAdapter(onItemClick: (View, HeaderTransactionDetailViewItem) -> Unit = { _, _ -> }) :
    BindingAdapter<HeaderTransactionDetailViewItem, ThreeTextItemBinding>(onItemClick) {

    // Inflates the header row and binds its required child views; a missing view fails with its resource name.
    override fun createViewItem(parent: ViewGroup, viewType: Int): ThreeTextItemBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.rv_item_transaction_detail_header, parent, false)
        // id always holds the ID checked last, so on failure the message names the first view that
        // was not found, in the order flow_text, tv_caption, tv_status, tv_title.
        var id = ResourceIds.flow_text
        // The Flow is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<Flow>(view, id) != null) {
            id = ResourceIds.tv_caption
            val tvCaption = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvCaption != null) {
                id = ResourceIds.tv_status
                val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvStatus != null) {
                    id = ResourceIds.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTitle != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout; the three text views are passed as caption, status,
                        // title.
                        return ThreeTextItemBinding(
                            view as ConstraintLayout,
                            tvCaption,
                            tvStatus,
                            tvTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // super.bind runs first, and the row's own text and flags are written after it.
    override fun bind(
        binding: ThreeTextItemBinding,
        viewType: Int,
        position: Int,
        item: HeaderTransactionDetailViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.contentView.text = item.title
        binding.titleView.text = item.caption
        binding.dateView.apply {
            text = item.statusText
            // The two flags together encode the status: PROCESSING sets both, INIT only enabled,
            // SUCCESS only selected, and any other status clears both.
            isEnabled = item.status in listOf(
                TransactionData.TransactionStatus.PROCESSING,
                TransactionData.TransactionStatus.INIT
            )
            isSelected = item.status in listOf(
                TransactionData.TransactionStatus.PROCESSING,
                TransactionData.TransactionStatus.SUCCESS,
            )
        }
    }
}
