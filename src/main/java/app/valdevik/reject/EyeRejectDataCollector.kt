/*
 * Collects lists of view items for the eye reject screen. Each list waits until the view model
 * reports the UI visible, then starts an automatic transition on the root for the recycler and
 * hands the list to submitListAwait.
 */
package app.valdevik.reject

import app.ui.node.submitListAwait
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

class EyeRejectDataCollector(
    private val viewModel: EyeRejectViewModel,
    private val fragment: EyeRejectFragment
) : FlowCollector<List<ViewItem>> {

    override suspend fun emit(items: List<ViewItem>) {

        viewModel.awaitUiVisibility()

        // A missing binding or adapter drops this list without error.
        val binding = fragment.binding ?: return

        binding.root.beginAutoTransition(binding.recyclerView)

        submitListAwait(fragment.adapterDelegate ?: return, items)
    }
}
