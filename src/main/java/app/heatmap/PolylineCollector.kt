/*
 * Moves route lines from a flow into the heat map detail fragment's view model. Each value is cast
 * to a RouteLine and waits until source signals through FlowAwait. Only then is it converted to a
 * list and passed to setIfNotEqual with the polylines field.
 */
package app.heatmap

import app.support.FlowAwait
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import maps.RouteLine
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import ui.ListUtils

class PolylineCollector<T>(
    val source: MutableSharedFlow<Unit>,
    val fragment: HeatMapDetailFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        emitPolylineInfo(value as RouteLine)
    }

    suspend fun emitPolylineInfo(polyline: RouteLine) {
        FlowAwait.await(source)
        val viewModel = fragment.mapViewModel
        val value = ListUtils.toList(polyline)
        setIfNotEqual(viewModel.polylines, value)
    }
}
