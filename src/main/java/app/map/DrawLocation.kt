package app.map

import app.map.marker.MarkerAnimator
import app.map.model.MapMarker
import com.google.android.gms.maps.GoogleMap

/**
 * Draws the my-location marker of [screenId] with its centre circle, moving it smoothly from
 * where it was.
 */
suspend fun drawLocationCoroutine(
    markers: Array<MapMarker>,
    store: MarkerAnimator,
    map: GoogleMap,
    screenId: String,
) {
    markers.forEach {
        store.addMarker(map, it.id, screenId, it.position, it.rotation, it.imageBitmap, true, true)
    }
}
