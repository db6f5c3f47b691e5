package app.ui.observers

import app.ui4.awaitDraw
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Shows each collected list of items in the fragment's recycler view.
 */
class ItemsCollector(
    private val viewModel: OrderHistoryChildViewModel,
    private val fragment: OrderHistoryChildFragment
) : FlowCollector<List<ViewItem>> {
    /**
     * Suspends until the list is shown, so the next list waits for this one.
     */
    override suspend fun emit(value: List<ViewItem>) {
        with(viewModel) {
            awaitUiReady()
            with(fragment) {
                val binding = binding ?: return
                // Started before submitList so the list change is animated.
                binding.root.beginAutoTransition(binding.recyclerView)
                adapter?.submitList(value)
                // Waits for the list to be drawn, for at most 350 ms.
                binding.recyclerView.awaitDraw(350L)
            }
        }
    }
}
