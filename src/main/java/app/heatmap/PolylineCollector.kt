package app.heatmap

import app.support.FlowAwait
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import lo.o0_2
import model.PolylineInfo
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import ui.ListUtils

class PolylineCollector<T>(
    val source: o0_2,
    val fragment: HeatMapDetailFragment
) : FlowCollector<T> {

    /**
     * Any value that is not a PolylineInfo fails this cast with ClassCastException.
     */
    override suspend fun emit(value: T) {
        emitPolylineInfo(value as PolylineInfo)
    }

    suspend fun emitPolylineInfo(polyline: PolylineInfo) {
        // Suspends on source before the fragment's view model is read.
        FlowAwait.await(source)
        val viewModel = fragment.viewModel
        val value = ListUtils.toList(polyline)
        setIfNotEqual(viewModel.polylines, value)
    }
}
