/*
 * Reconciles the markers drawn on a map with a new marker list: stored markers and overlays whose
 * keys are missing from the list are removed on the main thread and dropped from the animator's
 * maps, then every listed marker goes to addMarker concurrently, returning once all finish.
 */
package app.map.marker

import android.os.RemoteException
import app.map.model.MapMarker
import app.map.model.MarkerKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException

internal suspend fun CoroutineScope.drawMarkerCoroutine(
    markerData: List<MapMarker>,
    markerManager: MarkerAnimator,
    mapId: String,
    markerStyle: GoogleMap,
) {
    // A key pairs each id with mapId, so an id stored under a different mapId counts as absent and
    // is removed.
    val currentMarkerKeys = markerData.map { MarkerKey(it.id, mapId) }
    // Remove markers that are no longer part of the current data set
    val deletedMarkers = markerManager.markers.filter { currentMarkerKeys.contains(it.key).not() }
    deletedMarkers.map {
        withContext(Dispatchers.Main) {
            it.value?.let { marker ->
                try {
                    marker.remove()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
        // The entry is dropped even when its marker value is null.
        markerManager.markers.remove(it.key)
    }
    // Remove overlays whose marker is no longer part of the current data set
    val addedMarkers = markerManager.overlays.filter { currentMarkerKeys.contains(it.key).not() }
    addedMarkers.map {
        withContext(Dispatchers.Main) {
            try {
                it.value.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        markerManager.overlays.remove(it.key)
    }
    // Existing markers are passed to addMarker as well, not only new ones.
    markerData.map {marker ->
        async {
            markerManager.addMarker(markerStyle, marker.id, mapId, marker.position, marker.rotation, marker.imageBitmap, marker.clickable,false)
        }
    }.awaitAll()
}
