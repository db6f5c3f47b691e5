/*
 * Feeds emitted add-on lists into the trip bottom bar's adapter. It waits for the view model's
 * binding first and allows layout on the recycler view only while the adapter applies the list.
 */
package app.trip.addon

import androidx.lifecycle.ViewModelLazy
import app.ui.node.submitListAwait
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

class AddOnFlowCollector<T>(
    private val fragment: TripFragment,
    private val adapter: MultiAdapter,
    private val viewModelState: ViewModelLazy<TripViewModel>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List, not its element types, and any value that
        // is not a list throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        updateAddOns(value as List<ViewItem>)
    }

    suspend fun updateAddOns(list: List<ViewItem>) {
        val vm = viewModelState.value
        vm.awaitViewBinding()

        val binding = fragment.binding ?: return
        // Layout is only allowed while the new list is being applied
        binding.includeBottomBar.recyclerView.suppressLayout(false)
        adapter.submitListAwait(list)
        binding.includeBottomBar.recyclerView.suppressLayout(true)
    }
}
