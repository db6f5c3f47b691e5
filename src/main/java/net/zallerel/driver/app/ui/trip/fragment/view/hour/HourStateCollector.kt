/*
 * Collects ride taxi details from a flow. A value is skipped while the fragment has no binding;
 * otherwise the collector waits 400 ms on the root view and then renders the detail.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.hour

import delays.awaitViewDelay
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.trip.fragment.TripFragment

class HourStateCollector<T>(
    private val host: TripFragment,
    private val renderer: HourRenderer
) : FlowCollector<HourViewModel.RideTaxiInfo> {

    override suspend fun emit(value: HourViewModel.RideTaxiInfo) {
        emitState(value)
    }

    private suspend fun emitState(value: HourViewModel.RideTaxiInfo) {
        val b = host.binding ?: return
        awaitViewDelay(b.root, 400L)
        renderer.renderDetail(host, value)
    }
}
