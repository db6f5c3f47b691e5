/*
 * Feeds each emitted list into the fragment's adapter. It returns early when there is no binding,
 * waits for UI visibility, animates the RecyclerView change, and then suspends in awaitDraw with
 * 350 before the emission completes.
 */
package ongoing

import app.ui4.awaitDraw
import app.ui4.beginAutoTransition
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment
import net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem

class OrderListCollector<T>(
    val fragment: OnGoingFragment,
    val viewModel: OnGoingViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        showOrders(value as List<ViewItem>)
    }

    suspend fun showOrders(list: List<ViewItem>) {
        val b = fragment.binding ?: return
        viewModel.awaitUiVisibility()
        b.root.beginAutoTransition(b.recyclerView)
        fragment.adapter?.submitList(list)
        b.root.awaitDraw(350)
    }
}
