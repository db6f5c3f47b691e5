/*
 * Collects list emissions for the surcharge screen and drops a list if the binding is gone. Each
 * list first waits until the view model reports the UI visible. It then starts an automatic
 * transition on the recycler view and suspends until the adapter has applied the list, so lists
 * are applied one at a time.
 */
package trip.surcharge

import app.ui.node.submitListAwait
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

class SurchargeDataCollector(private val surchargeFragment:SurchargeFragment, private val surchargeViewModel: SurchargeViewModel) : FlowCollector<List<ViewItem>> {

        override suspend fun emit(value: List<ViewItem>) {

            // 1. Update UI components if binding exists
            val binding = surchargeFragment.binding ?: return
            surchargeViewModel.awaitUiVisibility()

            // 2. Animate the list change
            binding.root.beginAutoTransition(binding.recyclerView)
            val adapter = surchargeFragment.adapterDelegate ?: return
            adapter.submitListAwait(value)

        }


}
