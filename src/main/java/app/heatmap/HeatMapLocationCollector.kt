package app.heatmap

import android.location.Location
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment

/**
 * Hands the driver's location (while the permission is granted) to the heat map detail, which
 * draws the line to the area and asks for the way there from it.
 */
class HeatMapLocationCollector(private val fragment: HeatMapDetailFragment) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        fragment.viewModel.location.setIfNotEqual(value)
    }
}
