package app.map

class MoveBindingJob(val mapState: MapHandle) {
	suspend fun bind(move: MapMove) {
		// Unlike the drawing jobs, this runs on the caller's dispatcher without switching.
		MapManager.moveCameraTo(mapState, move.latLng, move.zoom)
	}
}
