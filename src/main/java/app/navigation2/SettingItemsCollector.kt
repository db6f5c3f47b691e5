/*
 * Collects settings list snapshots and applies each one to the settings fragment. It waits for the
 * UI to be visible, animates the layout change, submits the list and, once no loading placeholder
 * remains, highlights a service item. Each emit suspends until the root view draws, so the next
 * snapshot waits for the previous one.
 */
package app.navigation2

import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.transition.TransitionManagerWrapper
import app.ui4.awaitDraw
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

class SettingItemsCollector(
    private val fragment: SettingFragment,
    private val viewModel: SettingViewModel
) : FlowCollector<List<ViewItem>> {
    override suspend fun emit(items: List<ViewItem>) {
        // A missing binding drops the snapshot without waiting.
        val binding = fragment.binding ?: return
        viewModel.awaitUiVisibility()
        val transition = AutoTransition().apply { setDuration(350L) }
        TransitionManager.go(TransitionManagerWrapper(binding.root as ViewGroup), transition)
        val adapter = fragment.adapter
        adapter?.submitList(items)

        // Highlighting only runs once the list has finished loading.
        if (items.none { item -> item is LoadingViewItem }) {
            fragment.highlightServiceItem(items)
        }

        binding.root.awaitDraw(350)
    }
}
