package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Creates and binds the rows of one ViewItem class inside a [MultiAdapter]. A tap on a row's root
 * gives [onItemClick] the view and the item at the holder's current position.
 */
abstract class BindingAdapter<VI : ViewItem, VB : ViewBinding>(
    private val onItemClick: ((View, VI) -> Unit)? = null
) {
    internal var multiAdapter: MultiAdapter? = null

    abstract fun createViewItem(parent: ViewGroup, viewType: Int): VB

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB>? {
        val holder = BindingViewHolder(createViewItem(parent, viewType), viewType)
        val click = onItemClick ?: return holder
        holder.binding.root.setOnClickListener { view ->
            getViewItem(holder.bindingAdapterPosition)?.let { click(view, it) }
        }
        return holder
    }

    /** The item at [position] in the list of the adapter this one serves, or null if it is not a [VI]. */
    @Suppress("UNCHECKED_CAST")
    fun getViewItem(position: Int): VI? {
        val item = multiAdapter?.currentList?.getOrNull(position) ?: return null
        return if (multiAdapter?.adapterFor(item) === this) item as VI else null
    }

    open fun bind(binding: VB, viewType: Int, position: Int, item: VI) {}

    /** A partial bind: [payloads] holds the names of the compared fields that changed. */
    open fun bind(binding: VB, viewType: Int, position: Int, item: VI, payloads: List<Any>) {}

    open fun onViewAttachedToWindow(holder: BindingViewHolder<ViewBinding>) {}

    open fun onViewDetachedFromWindow(holder: BindingViewHolder<ViewBinding>) {}

    @Suppress("UNCHECKED_CAST")
    internal fun bindHolder(holder: BindingViewHolder<*>, position: Int, item: ViewItem, payloads: List<Any>) {
        val binding = holder.binding as VB
        if (payloads.isEmpty()) bind(binding, holder.itemViewType, position, item as VI)
        else bind(binding, holder.itemViewType, position, item as VI, payloads)
    }
}
