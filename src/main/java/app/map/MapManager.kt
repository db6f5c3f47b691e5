/*
 * Keeps one shared MapView, plus the LiveData and stores that map screens use, so the view can
 * move between parent layouts. Callers get the GoogleMap through awaitMapView or attachMapView,
 * and both wait for getMapAsync. attachMapView also moves the view to a new parent, clears the map
 * and prunes the stores down to the new screen. moveCameraTo applies camera changes on the main
 * dispatcher, and scope launches map work on the main thread.
 */
package app.map

import android.os.RemoteException
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.map.marker.MarkerAnimator
import app.map.polygon.PolygonCache
import app.ui4.Event
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.map.model.CameraPositionInfo
import map.polyline.PolylineRenderer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Polygon

/**
 * App-wide Google Map manager.
 * Holds the shared MapView and the caches for screens, markers, cameras and polylines.
 */
object MapManager
{
    // View
    @JvmField
    var mapView: MapView? = null

    @JvmField
    val visibleLiveData = MutableLiveData<Boolean>(false)
    val screenIdLiveData = MutableLiveData<Event<String>>()
    val cameraMarkerLiveData = MutableLiveData<Event<Polygon>>()
    // Filled by CameraPositionReporter after the camera stops moving.
    val cameraLiveData = MutableLiveData<CameraPositionInfo>()

    // Scope for map work on the main thread
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)
    val locationLiveData = MutableLiveData<Long>()

    @JvmField
    val mapStyleLiveData = MutableLiveData<MapStyleOptions>()

    // State stores
    val screenStore = MarkerAnimator()
    val markerStore = PolygonCache()
    val cameraStore = net.zallerel.map.model.CameraCache()
    val polylineStore = PolylineRenderer()

    // Returns null when no MapView is set; otherwise suspends until getMapAsync hands over the
    // map.
    suspend fun awaitMapView(): GoogleMap?
    {
        val currentMapView = mapView ?: return null

        return suspendCoroutine { continuation ->
            currentMapView.getMapAsync { map -> continuation.resume(map) }
        }
    }

    suspend fun attachMapView(parent: ViewGroup, screen: String): Boolean
    {
        val currentMapView = mapView ?: return false
        // Returns false without touching the map when the view already sits in this parent, so
        // repeated calls for the same container keep screen state; it also returns false when no
        // MapView is set.
        if (currentMapView.parent == parent) return false

        (currentMapView.parent as? ViewGroup)?.removeAllViews()
        parent.addView(currentMapView)

        val map = suspendCoroutine<GoogleMap> { continuation ->
            currentMapView.getMapAsync { continuation.resume(it) }
        }

        val screenKey = screen

        // clear() removes every shape from the map, so the stores are pruned afterwards to match
        // it; screen and camera entries for screenKey are kept.
        map.clear()
        screenStore.removeAllExcept(screenKey)

        // Every marker is removed, whatever screen it belongs to
        markerStore.polygons.map { entry ->
            entry.value.remove()
        }
        // Emptying the cache after remove() leaves it no handles to polygons that are gone from
        // the map.
        markerStore.polygons.clear()

        cameraStore.removeAllExcept(screenKey)

        // Polylines of other screens are removed
        polylineStore.polylines.filter { it.key.screenId != screenKey }.map { entry ->
            entry.value.remove()
            // filter builds a separate map, so removing from polylineStore.polylines here does not
            // change the collection being iterated.
            polylineStore.polylines.remove(entry.key)
        }

        // true tells the caller the view was moved and the map state was reset.
        return true
    }

    suspend fun moveCameraTo(map: GoogleMap, latLng: LatLng, zoom: Float)
    {
        // Adding Main keeps the caller's Job, so cancelling the caller cancels the move.
        withContext(coroutineContext + Dispatchers.Main) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }
}
