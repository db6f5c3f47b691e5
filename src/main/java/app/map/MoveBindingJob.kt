/*
 * Moves the map camera to the given position and zoom level.
 */
package app.map

import app.map.model.MapMove
import com.google.android.gms.maps.GoogleMap

class MoveBindingJob(val mapState: GoogleMap) {
	suspend fun bind(move: MapMove) {
		MapManager.moveCameraTo(mapState, move.latLng, move.zoom)
	}
}
