package app.map

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment

class PolygonBindingJob(val mapState: GoogleMap, val mapFragment: MapFragment) {
	suspend fun bind(polygons: List<MapPolygon>) {
		// Suspends until the drawing block finishes on IO; cancelling the caller cancels it.
		withContext(Dispatchers.IO, DrawPolygon(polygons, MapManager.polygonCache, mapFragment.instanceKey, mapState))
	}
}
