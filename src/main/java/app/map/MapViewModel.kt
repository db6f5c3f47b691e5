/*
 * Holds the map requests as LiveData and turns each into an Event stream for the map to observe.
 * Markers, regions and polylines go through toListEvent, while padding and camera moves go through
 * toEvent. The my-location marker is rebuilt from four sources whenever any one of them changes.
 * Camera moves come from the current location or from a set of points, using the last zoom or 15.
 * states keeps only the screen keys that are still loading.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.map.model.HeatMapRegion
import app.map.model.MapEvent
import app.map.model.MapMarker
import app.map.model.MapMove
import app.map.model.MapPadding
import app.map.model.MapState
import app.map.model.PolylineInfo
import app.ui4.Event
import app.ui4.mergeLiveData
import c2.ApplicationHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.concurrent.ConcurrentHashMap

/**
 * State of the shared map, one per activity: what the screens want drawn (markers, regions,
 * polylines, padding, camera moves, the my-location marker). MapFragment draws each new Event.
 */
class MapViewModel : BaseViewModel() {

    val mapShownTime = MutableLiveData<Long>()
    val currentLocation = MutableLiveData<Location?>()
    /**
     * This is the same object as currentLocation, only read-only, so a write through
     * currentLocation is seen here.
     */
    val location: LiveData<Location?> = currentLocation
    val zoomLevel = MutableLiveData<Float>()
    /**
     * This is the zoom level under another name, not a separate stream.
     */
    val viewEvents: LiveData<Float> = zoomLevel
    val mapInfo = MutableLiveData<MapEvent.ShowInfo>()

    val markers = MutableLiveData<List<MapMarker>>()
    val regions = MutableLiveData<List<HeatMapRegion>>()
    /**
     * An alias of regions, not a copy.
     */
    val heatMapPolygons: MutableLiveData<List<HeatMapRegion>> = regions
    val polyline = MutableLiveData<List<PolylineInfo>>()
    /**
     * The getter returns polyline itself, so setting either one updates both.
     */
    val polylines: MutableLiveData<List<PolylineInfo>> get() = polyline
    val padding = MutableLiveData<MapPadding>()
    val move = MutableLiveData<MapMove>()

    val myLocationKey = MutableLiveData<String>()
    val myLocationIcon = MutableLiveData<Int>()
    val showMyLocation = MutableLiveData<Boolean>()

    /** Screen states by key; Loading while a screen still sets the map up. */
    val states = MutableLiveData<ConcurrentHashMap<String, Resource<Unit>>>(ConcurrentHashMap())

    // The my-location marker follows the location while it is shown.
    private val myLocation: MediatorLiveData<MapMarker> =
        mergeLiveData(currentLocation, myLocationKey, myLocationIcon, showMyLocation) {
            // No marker is emitted until there is a location, showMyLocation is true and an icon
            // is set. While any of these is missing, the previous marker stays.
            val location = currentLocation.value ?: return@mergeLiveData
            if (showMyLocation.value != true) return@mergeLiveData
            val icon = myLocationIcon.value ?: return@mergeLiveData
            // If no key has been set, the key falls back to "MY_LOCATION".
            val marker = MapMarker(
                myLocationKey.value ?: "MY_LOCATION",
                icon,
                LatLng(location.latitude, location.longitude),
                location.bearing,
                true,
            )
            // Repeated updates with the same icon reuse the cached bitmap.
            marker.imageBitmap = loadBitmap(icon)
            value = marker
        }

    val locationState: LiveData<Event<MapMarker>> = toEvent(myLocation)
    val markerState: LiveData<Event<List<MapMarker>>> = toListEvent(markers)
    val polygonState: LiveData<Event<List<HeatMapRegion>>> = toListEvent(regions)
    val polylineState: LiveData<Event<List<PolylineInfo>>> = toListEvent(polyline)
    val paddingState: LiveData<Event<MapPadding>> = toEvent(padding)
    val moveState: LiveData<Event<MapMove>> = toEvent(move)

    /**
     * Bitmaps are keyed by resource id and are never removed while the view model lives.
     */
    private val bitmaps = HashMap<Int, Bitmap>()

    private fun loadBitmap(resource: Int): Bitmap =
        bitmaps.getOrPut(resource) {
            // decodeResource returns null for resources it cannot decode as a bitmap, and then a
            // 1x1 transparent bitmap is cached instead.
            BitmapFactory.decodeResource(ApplicationHolder.application.resources, resource)
                ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

    /**
     * Only Loading is stored; any other state removes the key. The map is changed in place and
     * then set again so that observers are notified. If states has no value, nothing happens.
     */
    fun postState(key: String, state: Resource<Unit>) {
        states.value?.apply {
            if (state is Resource.Loading) set(key, state) else remove(key)
        }?.let { states.value = it }
    }

    fun putState(key: String, state: Resource<Unit>) = postState(key, state)

    fun setPadding(rect: Rect) {
        // The Rect sides are copied in the order left, top, right, bottom.
        padding.value = MapPadding(rect.left, rect.top, rect.right, rect.bottom)
    }

    /** Moves the camera to the middle of [points] (e.g. the driver and a heat map area), keeping the zoom. */
    fun updateLatLngs(vararg points: LatLng) {
        // Returning early matters because LatLngBounds.build throws when no point has been
        // included.
        if (points.isEmpty()) return
        // For example, points (10, 20) and (12, 24) give the centre (11, 22), and the camera moves
        // there at the current zoom or 15.
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        move.value = MapMove(bounds.center, zoomLevel.value ?: 15f)
    }

    /** The form the merged map lambdas call (MultiEventLambda case 0): same as [updateLatLngs]. */
    fun drawPath(vararg points: LatLng) = updateLatLngs(*points)

    fun moveToCurrentLocation() {
        // If no location is known yet, the camera does not move.
        val location = currentLocation.value ?: return
        move.value = MapMove(LatLng(location.latitude, location.longitude), zoomLevel.value ?: 15f)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : MapState> toEvent(source: MutableLiveData<T>): MediatorLiveData<Event<T>> =
        mergeLiveData(source, block = ToEventSuspendLambda(source, null) as suspend MediatorLiveData<Event<T>>.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    private fun <T> toListEvent(source: MutableLiveData<List<T>>): MediatorLiveData<Event<List<T>>> =
        mergeLiveData(source, block = ToListEventSuspendLambda(source, null) as suspend MediatorLiveData<Event<List<T>>>.() -> Unit)

    /** The factory MapFragment passes; the view model is not part of the app's graph. */
    companion object : ViewModelProvider.Factory {
        // modelClass is ignored and a MapViewModel is always returned. Requesting any other type
        // fails at the caller's cast.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = MapViewModel() as T
    }
}
