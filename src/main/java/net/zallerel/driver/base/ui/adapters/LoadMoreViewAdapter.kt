/*
 * Shows a footer row that asks for more data: each time a footer view attaches to the window, the
 * optional onLoadMore callback runs. Binding stretches the row across every column when the list
 * uses a staggered grid.
 */
package net.zallerel.driver.base.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.res2.LayoutIds
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding2.ConstraintRootProvider
import androidx.viewbinding.ViewBinding

class LoadMoreViewAdapter(
    private val onLoadMore: (() -> Unit)? = null
) : BindingAdapter<LoadMoreViewItem, ConstraintRootProvider>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ConstraintRootProvider {
        val inflaterContext =  LayoutInflater.from(parent.context).inflate(LayoutIds.item_load_more, parent, false)
            ?: throw NullPointerException("rootView")
        return ConstraintRootProvider(inflaterContext as ConstraintLayout)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<ViewBinding>) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, not once per bind, so scrolling the footer off screen and
        // back calls onLoadMore again; a null callback does nothing.
        onLoadMore?.invoke()
    }

    override fun bind(binding: ConstraintRootProvider, viewType: Int, position: Int, item: LoadMoreViewItem) {
        // Other layout managers give other params types, and the method then returns early.
        val layoutParams = binding.rootLayout.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        layoutParams.isFullSpan = true
    }
}
