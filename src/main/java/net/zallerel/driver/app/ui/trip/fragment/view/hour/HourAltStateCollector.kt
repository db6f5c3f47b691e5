/*
 * Collects ride hour summaries from a flow. A value is dropped while the fragment has no binding;
 * otherwise the collector waits 400 ms against the root view and then renders the summary.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.hour

import delays.awaitViewDelay
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment

class HourAltStateCollector<T>(
    private val host: TripFragment,
    private val renderer: HourRenderer
) : FlowCollector<HourViewModel.RideHourInfo> {

    override suspend fun emit(value: HourViewModel.RideHourInfo) {
        emitAltState(value)
    }

    private suspend fun emitAltState(value: HourViewModel.RideHourInfo) {
        val b = host.binding ?: return
        awaitViewDelay(b.root, 400L)
        renderer.renderSummary(host, value)
    }
}
