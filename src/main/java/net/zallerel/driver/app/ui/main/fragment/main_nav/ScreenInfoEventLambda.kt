/*
 * Combines the current statusInfo and viewItems into a single ViewEvent, with a loading flag, and
 * hands it to setIfChangedWhenActive.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.lifecycle.LiveDataScope
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.base.ui.adapters.LoadingViewItem

class ScreenInfoEventLambda(
    private val viewModel: MainNavViewModel
) {

    suspend operator fun invoke(scope: LiveDataScope<MainNavViewModel.ViewEvent>) {
        // A null item list counts as empty, so the loading flag is then false.
        val items = viewModel.viewItems.value ?: emptyList()
        setIfChangedWhenActive(
            scope,
            MainNavViewModel.ViewEvent(
                viewModel.statusInfo.value,
                items,
                items.any { it is LoadingViewItem }
            )
        )
    }
}
