/*
 * Draws polylines on the map by running drawPolyline on the IO dispatcher, passing the polyline
 * store and the map fragment's instance key.
 */
package app.map

import app.map.model.PolylineInfo
import map.polyline.drawPolyline
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment

class PolylineBindingJob(val mapState: GoogleMap, val mapFragment: MapFragment) {
	suspend fun bind(polylines: List<PolylineInfo>) {
		withContext(Dispatchers.IO) { drawPolyline(polylines, MapManager.polylineStore, mapFragment.instanceKey, mapState) }
	}
}
