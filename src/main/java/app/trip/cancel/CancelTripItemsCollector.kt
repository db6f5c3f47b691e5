/*
 * Serves as the collector of a flow of view item lists. Each list first suspends on the view
 * model's UI visibility, then starts an automatic transition on the root for the recycler view,
 * and then goes to the fragment's MultiAdapter.
 */
package app.trip.cancel

import app.ui.node.submitListAwait
import app.ui.binding3.AbstractRecyclerBinding2
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Collects the list items of CancelTripFragment and submits them to its adapter.
 */
internal class CancelTripItemsCollector(
    private val viewModel: CancelTripViewModel,
    private val binding: AbstractRecyclerBinding2,
    private val fragment: CancelTripFragment,
) : FlowCollector<List<ViewItem>> {

    override suspend fun emit(value: List<ViewItem>) {
        updateItems(value)
    }

    suspend fun updateItems(items: List<ViewItem>) {
        viewModel.awaitUiVisibility()

        binding.root.beginAutoTransition(
            binding.recyclerView
        )

        val adapterDelegate = fragment.adapterDelegate
        // The delegated adapter property is read by hand through propertyRefs[0]. If it is null,
        // the list is dropped even though the transition has already begun.
        val adapter = adapterDelegate.getValue(
            fragment,
            CancelTripFragment.propertyRefs[0]
        ) as MultiAdapter? ?: return


        // Because emit returns only after this call, the next emitted list is not handled until
        // this one has been submitted.
        submitListAwait(adapter, items)
    }
}
