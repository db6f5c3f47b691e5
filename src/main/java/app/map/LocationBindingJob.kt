/*
 * Draws a single location on the map on the IO dispatcher, keyed by the map fragment's instance
 * key and using the camera store.
 */
package app.map

import app.map.model.MapMarker
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment
import kotlin.coroutines.coroutineContext

class LocationBindingJob(val mapState: GoogleMap, val mapFragment: MapFragment) {
	suspend fun bind(location: MapMarker?) {
		withContext(
			coroutineContext + Dispatchers.IO,
			{ drawLocationCoroutine(
				arrayOf<MapMarker>(location!!),
				MapManager.cameraStore,
				mapState,
				mapFragment.instanceKey
			) }
		)
	}
}
