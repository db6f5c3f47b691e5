/*
 * A ListAdapter for mixed rows: each BindingAdapter handles one ViewItem class, and the view type
 * is its index in adapters. Every callback looks up that index again and forwards to the adapter
 * found there, so adapters and itemClasses must stay aligned index by index. Diffs run on the
 * given executor through ViewItemDiffCallback, and partial rebinds receive the changed field names
 * it reports.
 */
package net.zallerel.driver.base.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ExecutorHolder
import app.ui.adapter.ViewItemClassFilter
import app.ui.adapter.ViewItemDiffCallback
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * One list of rows of several kinds: each row goes to the [BindingAdapter] whose ViewItem class it
 * is, and the view type of a row is that adapter's index. Updates are diffed off the main thread.
 */
@Suppress("UNCHECKED_CAST")
class MultiAdapter(
    vararg items: BindingAdapter<*, *>,
    executor: Executor = ExecutorHolder.executor.executor,
    onLoadMore: (() -> Unit)? = null,
) : ListAdapter<ViewItem, BindingViewHolder<ViewBinding>>(
    AsyncDifferConfig.Builder(ViewItemDiffCallback<ViewItem>() as DiffUtil.ItemCallback<ViewItem>)
        .setBackgroundThreadExecutor(executor)
        .build()
) {
    // The placeholder, spacer and load-more rows every list may show come after the given adapters.
    private val adapters = items.toList() + listOf(LoadingViewAdapter(), SpaceViewAdapter(), LoadMoreViewAdapter(onLoadMore))

    /**
     * Built at construction, so an adapter whose ViewItem class cannot be read makes the
     * constructor throw.
     */
    private val itemClasses = adapters.map { itemClassOf(it) }

    init {
        // Each adapter gets a back-reference to the list it serves.
        adapters.forEach { it.multiAdapter = this }
    }

    /**
     * The first class that accepts the row wins, so a row whose class extends another adapter's
     * item class goes to whichever adapter is listed earlier; no match gives index -1 and so null.
     */
    internal fun adapterFor(item: ViewItem): BindingAdapter<*, *>? =
        itemClasses.indexOfFirst { it.isInstance(item) }.let { adapters.getOrNull(it) }

    fun setRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context)
    ) {
        recyclerView.layoutManager = layoutManager
        // With the default manager the list is laid out vertically.
        recyclerView.adapter = this
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val type = itemClasses.indexOfFirst { it.isInstance(item) }
        // A row of a class no adapter binds fails here with IllegalStateException rather than
        // silently showing nothing.
        check(type >= 0) { "No adapter for ${item.javaClass.name}" }
        return type
    }

    /**
     * viewType is the adapter index chosen in getItemViewType, so it indexes adapters directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> =
        adapters[viewType].createViewHolder(parent, viewType) as BindingViewHolder<ViewBinding>?
            ?: throw IllegalStateException("No holder for view type $viewType")

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        adapters[holder.itemViewType].bindHolder(holder, position, getItem(position), emptyList())
    }

    /**
     * For example, payloads [["title"], "badge"] flatten to ["title", "badge"]; an empty payload
     * list gives no names, which is the full bind.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        // Each payload is the list of changed field names from ViewItemDiffCallback.
        val names = payloads.flatMap { it as? List<Any> ?: listOf(it) }
        adapters[holder.itemViewType].bindHolder(holder, position, getItem(position), names)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<ViewBinding>) {
        // Forwarded by the holder's view type, so each adapter sees only its own holders.
        adapters[holder.itemViewType].onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<ViewBinding>) {
        adapters[holder.itemViewType].onViewDetachedFromWindow(holder)
    }

    private companion object {
        val filter = ViewItemClassFilter(1)

        /** The ViewItem class an adapter binds, read from the type arguments it gives BindingAdapter. */
        fun itemClassOf(adapter: BindingAdapter<*, *>): Class<*> {
            // Starts from the superclass as declared, type arguments included.
            var type: Type? = adapter.javaClass.genericSuperclass
            while (type != null) {
                if (type is ParameterizedType) {
                    // The first type argument that the filter turns into a class is the answer;
                    // for an adapter declared as BindingAdapter<FooItem, FooBinding>, FooItem is
                    // checked before FooBinding.
                    type.actualTypeArguments.firstNotNullOfOrNull { filter.invoke(it) as Class<*>? }?.let { return it }
                    // The raw class is then climbed like any other class on the next step.
                    type = type.rawType
                }
                type = (type as? Class<*>)?.genericSuperclass
            }
            // Reached once the chain passes Object without a match.
            throw IllegalArgumentException("No ViewItem class for ${adapter.javaClass.name}")
        }
    }
}
