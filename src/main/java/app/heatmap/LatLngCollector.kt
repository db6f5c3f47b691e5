/*
 * Moves lists of map coordinates from a flow into the heat map detail fragment's view model. Each
 * value is cast to a list of LatLng and held until source signals through FlowAwait. The list is
 * then spread into updateLatLngs.
 */
package app.heatmap

import app.support.FlowAwait
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment

class LatLngCollector<T>(
    val source: MutableSharedFlow<Unit>,
    val fragment: HeatMapDetailFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        emitLatLngs(value as List<LatLng>)
    }

    suspend fun emitLatLngs(latLngs: List<LatLng>) {
        FlowAwait.await(source)
        val viewModel = fragment.mapViewModel
        viewModel.updateLatLngs(*latLngs.toTypedArray())
    }
}
