/*
 * Moves heat map regions from a flow into the heat map detail fragment's view model. Each value is
 * cast to a HeatMapRegion and held until source signals through FlowAwait. It is then wrapped in a
 * list and given to setIfNotEqual with the regions field.
 */
package app.heatmap

import app.support.FlowAwait
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.map.model.HeatMapRegion
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import ui.ListUtils

class PointCollector<T>(
  val source: MutableSharedFlow<Unit>,
  val fragment: HeatMapDetailFragment
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    emitPoints(value as HeatMapRegion)
  }

  suspend fun emitPoints(route: HeatMapRegion) {
    FlowAwait.await(source)
    val viewModel = fragment.mapViewModel
    val value = ListUtils.toList(route)
    setIfNotEqual(viewModel.regions, value)
  }
}
