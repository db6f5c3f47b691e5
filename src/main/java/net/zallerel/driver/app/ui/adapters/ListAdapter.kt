/*
 * Shows a ListViewItem as a row that contains its own nested RecyclerView. Each view holder gets a
 * MultiAdapter built from the constructor's adapters followed by those from providerAdapter, with
 * a layout manager from providerLayoutManager. bind submits the item's list to that MultiAdapter
 * and applies padding, background and horizontal margin. A bind carrying PAYLOAD_LIST only
 * resubmits the list.
 */
package net.zallerel.driver.app.ui.adapters

import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding3.RecyclerItemBinding
import app.ui.adapter.ExecutorHolder
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R

@Suppress("KDocMissingDocumentation")
open class ListAdapter(
    adapterItem: Array<BindingAdapter<out ViewItem, out ViewBinding>>,
    val providerAdapter: () -> List<BindingAdapter<out ViewItem, out ViewBinding>> = { emptyList() },
    val providerLayoutManager: (parent: ViewGroup) -> RecyclerView.LayoutManager
) : BindingAdapter<ListViewItem, RecyclerItemBinding>() {
    // The adapterItem array is copied into this list on first use, and the array is not read after
    // that.
    private val adapterList: List<BindingAdapter<out ViewItem, out ViewBinding>> by lazy {
        mutableListOf<BindingAdapter<out ViewItem, out ViewBinding>>()
            .also { it.addAll(adapterItem) }
    }

    private fun refreshList(binding: RecyclerItemBinding, item: ListViewItem) {
        val rv = binding.recyclerView
        // The list is submitted only when the nested adapter is a MultiAdapter. Otherwise the
        // nested list is left unchanged.
        rv.adapter?.also {
            if (it is MultiAdapter) {
                it.submitList(item.list)
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RecyclerItemBinding>? {
        return with(super.createViewHolder(parent, viewType) ?: return null) {
            // A new MultiAdapter is created for every holder, and providerAdapter is called each
            // time, so each nested list can get its own adapter instances.
            MultiAdapter(
                *adapterList.toTypedArray(),
                *providerAdapter().toTypedArray(),
                executor = ExecutorHolder.executor.executor
            ).setRecyclerView(
                this.binding.recyclerView,
                providerLayoutManager(parent)
            )
            this
        }
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RecyclerItemBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_list, parent, false)
        val recyclerViewId = R.id.recycler_view
        // A missing recycler_view throws with its resource name. The root of rv_item_list must be
        // a ConstraintLayout for the cast below.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, recyclerViewId)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(recyclerViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return RecyclerItemBinding(view as ConstraintLayout, recyclerView)
    }

    override fun bind(
        binding: RecyclerItemBinding,
        viewType: Int,
        position: Int,
        item: ListViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains("PAYLOAD_LIST")) {
            refreshList(binding, item)
        }
    }


    override fun bind(
        binding: RecyclerItemBinding,
        viewType: Int,
        position: Int,
        item: ListViewItem
    ) {
        super.bind(binding, viewType, position, item)
        refreshList(binding, item)
        val rv = binding.recyclerView
        // paddingVertical sets both the top and bottom padding, while start and end padding come
        // from separate fields.
        rv.setPadding(
            item.paddingStart,
            item.paddingVertical,
            item.paddingEnd,
            item.paddingVertical
        )
        // A null background leaves whatever a recycled row last had.
        item.background?.also {
            rv.setBackgroundResource(it)
        }
        // The same value becomes both the start and end margin. The params are reassigned even
        // when they carry no margins, which still requests a new layout.
        item.marginHorizontal?.also {
            val params = rv.layoutParams as ViewGroup.LayoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginEnd = it
            }
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginStart = it
            }
            rv.layoutParams = params
        }
    }
}
