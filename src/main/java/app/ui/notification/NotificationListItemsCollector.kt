/*
 * Shows each emitted list of view items in the notification fragment's adapter and animates the
 * change with an automatic transition on the recycler view. The collector suspends through the
 * visibility wait and the draw wait, so the next emission is applied only after both finish.
 */
package app.ui.notification

import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.notification.list.NotificationListFragment
import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel
import net.zallerel.driver.base.ui.adapters.ViewItem
import views.awaitDraw
import views.beginAutoTransition

private class NotificationListItemsCollector(
    private val fragment: NotificationListFragment,
    private val viewModel: NotificationListViewModel,
) : FlowCollector<List<ViewItem>> {
    override suspend fun emit(value: List<ViewItem>) {
        // A null binding drops the list.
        val binding = fragment.binding
            ?: return
        viewModel.awaitUiVisibility()
        val root = binding.root
        val recycler = binding.recyclerView
        beginAutoTransition(root, recycler)
        val adapter = fragment.adapter.getValue(fragment, NotificationListFragment.delegates[0])
        adapter?.submitList(value)
        // Give the transition time to settle before the next emission
        binding.root.awaitDraw(350L)
    }
}
