/*
 * Copies emitted heat-map region lists into MapViewModel once the screen is ready. Each emission
 * waits for both view models' UI visibility and the view binding. It then hands FlowAwait.await a
 * flow of BlankViewModel.anyVisible that forwards only true values. The regions are set only while
 * the airport queue is empty, and setIfNotEqual skips a list equal to the current value.
 */
package heatmap.observers

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asFlow
import app.heatmap.HeatMapRegion
import app.map.MapViewModel
import app.support.FlowAwait
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.common.blank.BlankViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

internal class HeatMapListCollector(
    private val blankState: ViewModelLazy<BlankViewModel>,
    private val mainNavState: ViewModelLazy<MainNavViewModel>,
    private val mapState: ViewModelLazy<MapViewModel>,
) : FlowCollector<List<HeatMapRegion>> {

    override suspend fun emit(value: List<HeatMapRegion>) {
        blankState.value.awaitUiVisibility()
        mainNavState.value.awaitUiVisibility()
        mainNavState.value.awaitViewBinding()

        FlowAwait.await(
            HeatMapFilteredFlow(
                blankState.value.anyVisible.asFlow(),
            ),
        )

        // While any airport queue entry exists, the incoming list is ignored rather than stored.
        if (mainNavState.value.authSharedPrefs.airportQueue.isEmpty()) {
            mapState.value.regions.setIfNotEqual(value)
        }
    }

    /**
     * Wraps the source flow and filters it inside its own collector, much like filter { it }.
     */
    private class HeatMapFilteredFlow(
        private val flow: Flow<Boolean>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(HeatMapFilterCollector(collector))
        }

        private class HeatMapFilterCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A false value is dropped, so downstream only ever receives true.
                if (value) downstream.emit(value)
            }
        }
    }
}
