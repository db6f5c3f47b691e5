/*
 * Feeds each emitted view-item list into the trip-road screen. emit hands the list to
 * collectItems, which waits for the view model. It then starts an automatic transition on the root
 * and recycler view, and awaits submitting the list to the adapter.
 */
package app.ui.triproad

import app.adapter.submitListAwait
import app.util.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

internal class TripRoadItemsCollector(private val fragment: TripRoadFragment, private val viewModel: TripRoadViewModel) :
    FlowCollector<List<ViewItem>> {
    override suspend fun emit(value: List<ViewItem>) {
        collectItems(value)
    }

    suspend fun collectItems(value: List<ViewItem>) {
        // With no binding the list is dropped, not retried.
        val binding = fragment.binding ?: return
        viewModel.awaitReady()
        beginAutoTransition(binding.root, binding.recyclerView)
        // Reads the fragment's delegated adapter property
        val safeSource = fragment.adapter
        (safeSource as MultiAdapter?)?.submitListAwait(value)
    }
}
