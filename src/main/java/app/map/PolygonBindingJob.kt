package app.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.map.ui.MapFragment

class PolygonBindingJob(val mapState: MapHandle, val mapFragment: MapFragment) {
	suspend fun bind(polygons: List<MapPolygon>) {
		// Suspends until the drawing block finishes on IO; cancelling the caller cancels it.
		withContext(Dispatchers.IO, DrawPolygon(polygons, MapManager.polygonCache, mapFragment.instanceKey, mapState))
	}
}
