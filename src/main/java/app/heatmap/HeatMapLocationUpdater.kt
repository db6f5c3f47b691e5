package app.heatmap

import android.location.Location
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment

/** Moves the map's own position marker with each new location while the heat map detail is open. */
class HeatMapLocationUpdater(private val fragment: HeatMapDetailFragment) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        fragment.mapViewModel.currentLocation.setIfNotEqual(value)
    }
}
