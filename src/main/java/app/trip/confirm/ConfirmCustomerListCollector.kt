/*
 * Shows each emitted list of view items in the fragment's recycler view. It first waits on the
 * view model's UI visibility, then starts an automatic transition, then passes the list and the
 * fragment's adapter to UiHelpers.submitListAwait.
 */
package app.trip.confirm

import app.ui.binding3.SearchListBaseBinding
import app.ui.node.UiHelpers
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

class ConfirmCustomerListCollector<T>(
    val viewModel: ConfirmCustomerViewModel,
    val binding: SearchListBaseBinding,
    val fragment: ConfirmCustomerFragment
) : FlowCollector<List<ViewItem>> {

    override suspend fun emit(value: List<ViewItem>) {
        emitItems(value)
    }

    suspend fun emitItems(list: List<ViewItem>) {
        viewModel.awaitUiVisibility()
        beginAutoTransition(binding.root, binding.recyclerView)

        // If the delegate yields no adapter, the list is dropped after the transition has already
        // begun.
        val adapter = fragment.adapterDelegate
            .getValue(fragment, ConfirmCustomerFragment.delegatedProperties[0]) as MultiAdapter?
            ?: return
        UiHelpers.submitListAwait(adapter, list)
    }
}
