/*
 * Draws a list of markers on the given map by running drawMarkerCoroutine on the IO dispatcher
 * with the screen store and the fragment's instance key.
 */
package app.map

import app.map.marker.drawMarkerCoroutine
import app.map.model.MapMarker
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment

class MarkerBindingJob(val mapState: GoogleMap, val mapFragment: MapFragment) {
	suspend fun bind(markers: List<MapMarker>) {
		withContext(Dispatchers.IO) { drawMarkerCoroutine(markers, MapManager.screenStore, mapFragment.instanceKey, mapState) }
	}
}
