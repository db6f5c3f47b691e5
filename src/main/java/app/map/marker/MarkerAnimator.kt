/*
 * Keeps map objects keyed by owner and marker id, and moves existing ones smoothly to new states.
 * The first time a key is seen, addMarker creates a flat icon Marker and, for centre entries, a
 * Circle, then stores them in overlays and markers. On later calls for the same key it passes both
 * to animateMarker, which steps position, rotation and circle radius over 350 ms. Marker creation
 * and each animation step run on the main dispatcher. removeAllExcept drops every stored object
 * whose key belongs to another owner.
 */
package app.map.marker

import android.graphics.Bitmap
import android.os.RemoteException
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import net.zallerel.map.utils.exts.addCircle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle as MarkerHandle
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.Marker as OverlayHandle
import app.map.model.MarkerKey
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import map.utils.AddMarkerSuspend
import net.zallerel.map.utils.exts.addMaker
import java.util.concurrent.ConcurrentHashMap

open class MarkerAnimator {

    /**
     * Holds Circle objects (imported as MarkerHandle), which are present only for keys added with
     * isCenter true.
     */
    val markers = ConcurrentHashMap<MarkerKey, MarkerHandle>()
    /**
     * Holds Marker icons (imported as OverlayHandle); a key here means addMarker animates instead
     * of creating.
     */
    val overlays = ConcurrentHashMap<MarkerKey, OverlayHandle>()

    // Moves position, rotation and radius from their current values towards the targets
    // every 15 ms until they are reached, the duration is over or the coroutine is cancelled.
    suspend fun animateMarker(
        circle: OverlayHandle,
        marker: MarkerHandle?,
        toPosition: LatLng,
        toRotation: Float,
        toRadius: Double,
        duration: Long
    ) {
        // Start values are read once on the main thread before the loop, so every frame blends
        // from the same fixed origin rather than from the previous frame.
        val radiusSource = withContext(Dispatchers.Main, CircleRadiusGetter(marker, null) as suspend CoroutineScope.() -> Double)
        val rotationSource = withContext(Dispatchers.Main, MarkerRotationGetter(circle, null) as suspend CoroutineScope.() -> Float)
        val positionSource = withContext(Dispatchers.Main, MarkerPositionGetter(circle, null) as suspend CoroutineScope.() -> LatLng)

        val start = SystemClock.uptimeMillis()
        val interpolator = LinearInterpolator()
        var ratio = 0.0f

        while (coroutineContext.isActive && ratio < 1.0f) {
            // Linear, so ratio is elapsed time over duration, capped at 1: 175 ms into 350 ms gives 0.5.
            ratio = interpolator.getInterpolation(((SystemClock.uptimeMillis() - start) * 1.0f / duration).coerceAtMost(1.0f))

            // Weighted blend: at ratio 0.5, a start latitude of 10 and a target of 20 give 15.
            val lat = ratio * toPosition.latitude + (1 - ratio) * positionSource.latitude
            val lng = ratio * toPosition.longitude + (1 - ratio) * positionSource.longitude
            // Clamped so the radius handed to the map never drops below zero.
            val radius = max(ratio * toRadius + (1 - ratio) * radiusSource, 0.0)

            val position = LatLng(lat, lng)
            val rotation: Float = ratio * toRotation + (1 - ratio) * rotationSource.toFloat()

            withContext(Dispatchers.Main) {
                (AwaitAnimApplyCoroutine(marker, radius, circle, position, rotation, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // At ratio 1 the blend yields the targets exactly, so this stops early; the ratio
            // check in the loop condition would end the loop anyway.
            if (radius == toRadius && position == toPosition && rotation.toDouble() == toRotation.toDouble()) {
                break
            }
            // Suspends about 15 ms between frames; cancellation is noticed here and at the loop
            // test.
            delay(15)
        }
    }

    fun removeAllExcept(ownerId: String) {
        // filterKeys builds a copy, so removing entries from the live map inside the loop is
        // allowed; a failed remove throws and leaves later entries in place.
        markers.filterKeys { it.ownerId != ownerId }.map { (key, marker) ->
            try {
                marker.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            markers.remove(key)
        }

        overlays.filterKeys { it.ownerId != ownerId }.map { (key, circle) ->
            try {
                circle.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            overlays.remove(key)
        }
    }

    suspend fun addMarker(
        googleMap: GoogleMap,
        ownerId: String,
        markerId: String,
        position: LatLng,
        rotation: Float,
        bitmap: Bitmap,
        isCenter: Boolean,
        animate: Boolean
    ) {
        val key = MarkerKey(ownerId, markerId)
        // Checked before creation so that a brand-new icon is placed directly and only an existing
        // one is animated.
        val hadOverlay = overlays.containsKey(key)
        var circle = overlays[key]

        if (circle == null) {
            val description = BitmapDescriptorFactory.fromBitmap(bitmap)

            var options = MarkerOptions().also {
                it.icon(description)
                it.position(position)
                it.flat(true)
                it.rotation(rotation)
            }

            // Animated icons are anchored at their centre, so rotation turns them in place.
            if (animate) {
                options = options.also {
                    it.anchor(0.5f, 0.5f)
                }
            }

            circle = withContext(Dispatchers.Main){
                googleMap.addMaker(options, ownerId)
            }
            // A null result from addMaker stores nothing, so the next call for this key tries
            // again.
            circle?.let { overlays[key] = it }
        }

        var marker = markers[key]
        if (marker == null) {
            marker = if (isCenter) {
                googleMap.addCircle(position)
            } else {
                null
            }
            marker?.let { markers[key] = it }
        }

        if (hadOverlay && circle != null) {
            // Centre entries grow to radius 70, while others shrink to 0 over 350 ms.
            val radius = if (isCenter) 70.toDouble() else 0.0
            animateMarker(circle, marker, position, rotation, radius, 350)
        }
    }
}
