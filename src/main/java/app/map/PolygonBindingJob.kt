/*
 * Draws heat-map region polygons on the map by running drawPolygon on the IO dispatcher with the
 * marker store and the fragment's instance key.
 */
package app.map

import app.map.model.HeatMapRegion
import app.map.polygon.drawPolygon
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment

class PolygonBindingJob(val mapState: GoogleMap, val mapFragment: MapFragment) {
	suspend fun bind(polygons: List<HeatMapRegion>) {
		withContext(Dispatchers.IO) { drawPolygon(polygons, MapManager.markerStore, mapFragment.instanceKey, mapState) }
	}
}
