/*
 * Pushes each emitted list of view items into the select-image screen: it waits on the view
 * model's UI visibility, starts an automatic transition on the root for the recycler, then hands
 * the list to the fragment's adapter through submitListAwait.
 */
package app.ui.image

import app.ui.node.submitListAwait
import app.ui.binding3.SearchListBaseBinding
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

class ImageListCollector(private val viewModel: SelectImageViewModel, private val binding: SearchListBaseBinding, private val fragment: SelectImageFragment) : FlowCollector<List<ViewItem>> {

    override suspend fun emit(value: List<ViewItem>) {
        updateImages(value)
    }

    private suspend fun updateImages(list: List<ViewItem>) {
        viewModel.awaitUiVisibility()

        binding.root.beginAutoTransition(binding.recyclerView)

        // With no adapter the list is dropped, though the transition has already started.
        val adapter: MultiAdapter = fragment.adapter ?: return
        submitListAwait(adapter, list)
    }
}
