/*
 * Renders each countdown state of the heat map refresh button onto the binding of MainNavFragment.
 * As a FlowCollector, every emitted value is passed straight to render. render first suspends on
 * the visibility awaits of both view models and on the main nav binding await, then returns
 * quietly if the binding is still null. Otherwise the holder's LiveData is set to Loading, the
 * views are updated, and it is set to Success.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap

import android.view.View
import androidx.lifecycle.ViewModelLazy
import heatmap.observers.LiveDataHolder
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.common.blank.BlankViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.ivRefresh
import net.zallerel.driver.app.ui.main.fragment.main_nav.vRefresh
import app.core.queue.Resource

/**
 * Collects [HeatMapMainViewModel.HeatMapButtonInfo] and renders it on the
 * heat map refresh button.
 */
class HeatMapStateCollector(
    private val fragment: MainNavFragment,
    private val stateHolder: LiveDataHolder,
    private val buttonBlankState: ViewModelLazy<BlankViewModel>,
    private val mainNavState: ViewModelLazy<MainNavViewModel>,
) : FlowCollector<HeatMapMainViewModel.HeatMapButtonInfo> {

    override suspend fun emit(value: HeatMapMainViewModel.HeatMapButtonInfo) {
        render(value)
    }

    suspend fun render(state: HeatMapMainViewModel.HeatMapButtonInfo) {
        // The three awaits run in order, so emit stays suspended until all of them resume.
        buttonBlankState.value.awaitUiVisibility()
        mainNavState.value.awaitUiVisibility()
        mainNavState.value.awaitViewBinding()
        // If the binding is null, the state is skipped and the holder's value is left unchanged.
        val b = fragment.binding ?: return
        stateHolder.liveData.value = Resource.Loading

        b.numberOrderText.text = state.countdownText

        b.progressIndicator.setProgressCompat(state.progressCount, true)
        // The final state (0, "", false) hides the progress and text and shows the refresh
        // controls.
        b.vRefresh.visibility = if (state.isCountDown) View.GONE else View.VISIBLE

        b.ivRefresh.visibility = if (state.isCountDown) View.GONE else View.VISIBLE
        b.progressIndicator.visibility = if (state.isCountDown) View.VISIBLE else View.GONE
        b.numberOrderText.visibility = if (state.isCountDown) View.VISIBLE else View.GONE

        stateHolder.liveData.value = Resource.Success(Unit)
    }
}
