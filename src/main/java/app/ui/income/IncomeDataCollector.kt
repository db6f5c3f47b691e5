/*
 * Feeds each emitted list of view items to the income fragment's adapter, waiting for the view
 * model's UI-ready signal and starting an auto transition on the root before it submits the list.
 */
package app.ui.income

import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.income.IncomeFragment
import net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

class IncomeDataCollector(
    val fragment: IncomeFragment,
    val viewModel: IncomeViewModel
) : FlowCollector<List<ViewItem>> {
    override suspend fun emit(value: List<ViewItem>) {
        // With no binding there is no view to update, so the emission is dropped.
        val binding = fragment.binding ?: return
        viewModel.awaitUiReady()
        binding.root.beginAutoTransition(binding.recyclerView)
        (fragment.adapterDelegate.getValue(
            fragment,
            IncomeFragment.delegates[0]
        ) as MultiAdapter?)?.submitList(value)
    }
}
