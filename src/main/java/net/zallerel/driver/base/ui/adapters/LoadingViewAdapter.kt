/*
 * Shows shimmer placeholder rows: each item names a layout that is inflated into a
 * ShimmerFrameLayout root, and the shimmer runs only while the row is attached to the window.
 * Attach starts and detach stops the same target, which is the first direct ShimmerFrameLayout
 * child or else the root itself.
 */
package net.zallerel.driver.base.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import app.res2.LayoutIds
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding2.ShimmerRootProvider
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBinding

class LoadingViewAdapter : BindingAdapter<LoadingViewItem, ShimmerRootProvider>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ShimmerRootProvider {
        // The view is inflated with attachToRoot false so the RecyclerView adds it itself; the
        // layout's root must be a ShimmerFrameLayout or the cast fails.
        val inflaterContext =  LayoutInflater.from(parent.context).inflate(LayoutIds.item_loading, parent, false)
            ?: throw NullPointerException("rootView")

        return ShimmerRootProvider(inflaterContext as ShimmerFrameLayout)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<ViewBinding>) {
        super.onViewAttachedToWindow(holder)

        (holder.binding as? ShimmerRootProvider)?.rootLayout?.let {
            // Prefer a nested shimmer layout, otherwise use the root itself
            it.children.filter { view -> view is ShimmerFrameLayout}.firstOrNull() as? ShimmerFrameLayout ?: it
        }?.let {
            // Starts only if the animator exists and is not already running, and the drawable is
            // hooked to a view through its callback.
            it.startShimmer()
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<ViewBinding>) {
        super.onViewDetachedFromWindow(holder)

        (holder.binding as? ShimmerRootProvider)?.rootLayout?.let {
            it.children.filter { view -> view is ShimmerFrameLayout}.firstOrNull() as? ShimmerFrameLayout ?: it
        }?.let {
            it.stopShimmer()
        }
    }

    override fun bind(
        binding: ShimmerRootProvider,
        viewType: Int,
        position: Int,
        item: LoadingViewItem
    ) {
        super.bind(binding, viewType, position, item)

        binding.rootLayout.let {
            // Clears the old placeholder first, because a recycled holder keeps the children added
            // by an earlier bind.
            it.removeAllViews()
            val rootInflaterContext =  LayoutInflater.from(it.context)
            // item.data is used as a layout resource id, and the inflated view becomes the value
            // handed to the next let.
            rootInflaterContext?.inflate(item.data, it, false)
        }.let {
            binding.rootLayout.addView(it)
        }
    }
}
