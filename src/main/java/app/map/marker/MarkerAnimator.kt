package app.map.marker

import android.graphics.Bitmap
import android.os.RemoteException
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import app.state.snapshot.ViewUtils
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.location.internal.CancelAdapter
import handles.MarkerHandle
import com.google.android.gms.maps.model.RuntimeRemoteException
import handles.OverlayHandle
import keys.MarkerKey
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.GoogleMap
import map.utils.AddMarkerSuspend
import validation.Checks
import java.util.concurrent.ConcurrentHashMap

open class MarkerAnimator {

    val markers = ConcurrentHashMap<MarkerKey, MarkerHandle>()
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
        // Start values are read once, on the main thread, before the loop.
        val radiusSource = withContext(Dispatchers.Main) { CircleRadiusGetter(marker).invoke(this@withContext) }
        val rotationSource = withContext(Dispatchers.Main)  { MarkerRotationGetter(circle).invoke(this@withContext) }
        val positionSource = withContext(Dispatchers.Main){ MarkerPositionGetter(circle).invoke(this@withContext) }

        val start = SystemClock.uptimeMillis()
        val interpolator = LinearInterpolator()
        var ratio = 0.0f

        while (coroutineContext.isActive && ratio < 1.0f) {
            // Linear, so ratio is elapsed time over duration: 175 ms into 350 ms gives 0.5.
            ratio = interpolator.getInterpolation((SystemClock.uptimeMillis() - start) * 1.0f / duration)

            val lat = ratio * toPosition.latitude + (1 - ratio) * positionSource.latitude
            val lng = ratio * toPosition.longitude + (1 - ratio) * positionSource.longitude
            // Clamped so the radius never goes below 0; going from 70 to 0 gives 35 at ratio 0.5.
            val radius = max(ratio * toRadius + (1 - ratio) * radiusSource, 0.0)

            val position = LatLng(lat, lng)
            val rotation: Float = ratio * toRotation + (1 - ratio) * rotationSource.toFloat()

            withContext(Dispatchers.Main) {
                AwaitAnimApplyCoroutine(marker, radius, circle, position, rotation).invoke(this)
            }
            // Exact equality, so this only exits early when every value has landed on its target;
            // otherwise the ratio check ends the loop.
            if (radius == toRadius && position == toPosition && rotation.toDouble() == toRotation.toDouble()) {
                break
            }
            delay(15)
        }
    }

    fun removeAllExcept(ownerId: String) {
        // filterKeys works on a copy, so removing from the live map inside the loop is allowed. If
        // a remove call throws, that entry stays in the map and the remaining markers and all
        // overlays are left untouched.
        markers.filterKeys { it.ownerId != ownerId }.map { (key, marker) ->
            try {
                marker.delegate.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            markers.remove(key)
        }

        overlays.filterKeys { it.ownerId != ownerId }.map { (key, circle) ->
            try {
                circle.delegate.remove()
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
        // Checked before any insert, so the animation below only runs for keys that already had an
        // entry; a newly added entry is placed without animating.
        val hadOverlay = overlays.containsKey(key)
        var circle = overlays[key]

        if (circle == null) {
            Checks.notNull("image must not be null", bitmap)
            val description = try {
                val value = ViewUtils.bitmapDescriptorFactory
                Checks.notNull("IBitmapDescriptorFactory is not initialized", value)
                CancelAdapter(value.fromBitmap(bitmap))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            var options = MarkerOptions().also {
                it.q = description
                it.n = position ?: throw IllegalArgumentException("latlng cannot be null - a position is required.")
                it.v = true
                it.w = rotation
            }

            if (animate) {
                options = options.also {
                    it.r = 0.5f
                    it.s = 0.5f
                }
            }

            circle = withContext(Dispatchers.Main){
                AddMarkerSuspend(googleMap, options, ownerId).invoke(this)
            }
            // Only a non-null result is stored, so a failed add is tried again on the next call.
            circle?.let { overlays[key] = it }
        }

        var marker = markers[key]
        if (marker == null) {
            marker = if (isCenter) {
                d1_2.e(googleMap, position)
            } else {
                null
            }
            marker?.let { markers[key] = it }
        }

        if (hadOverlay && circle != null) {
            // With a 15 ms delay, 350 ms is roughly 23 steps.
            val radius = if (isCenter) 70.toDouble() else 0.0
            animateMarker(circle, marker, position, rotation, radius, 350)
        }
    }
}
