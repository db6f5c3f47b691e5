/*
 * After the map is ready, each emission sets MAIN_VISIBILITY: true becomes Resource.Success(Unit),
 * false becomes Resource.Loading.
 */
package app.ui.callbacks

import app.core.queue.Resource
import app.map.MapTripView
import kotlinx.coroutines.flow.FlowCollector

class MainVisibilityObserver(private val mapView: MapTripView) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        mapView.awaitReady()
        mapView.setVisibility("MAIN_VISIBILITY",
            if (value) Resource.Success(Unit) else Resource.Loading)
    }

}
