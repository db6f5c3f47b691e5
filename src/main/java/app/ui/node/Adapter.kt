package app.ui.node

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

// The list helpers of the decompiled Adapter.kt (its R8 copy sits among library code in UiHelpers.kt).

/** Submits [list] and suspends until the adapter has committed it. */
suspend fun submitListAwait(adapter: MultiAdapter, list: List<ViewItem>): Any =
    suspendCancellableCoroutine { cont ->
        adapter.submitList(list) { cont.resume(true) }
    }

/** The same, with the adapter as receiver (the form the list collectors call). */
@JvmName("submitListAwaitTo")
suspend fun MultiAdapter.submitListAwait(list: List<ViewItem>): Any = submitListAwait(this, list)

/**
 * Submits [list] only when it differs from the adapter's current list (compared off the main
 * thread), then suspends until it is committed; false when there was nothing to submit.
 */
@JvmName("awaitSubmitListV2")
suspend fun submitListIfChanged(adapter: MultiAdapter?, list: List<ViewItem>): Boolean {
    if (adapter == null) return false
    val oldItems = adapter.currentList.toMutableList()
    val areEqual = withContext(coroutineContext + Dispatchers.IO) { oldItems == list }
    if (areEqual) return false
    submitListAwait(adapter, list)
    return true
}
