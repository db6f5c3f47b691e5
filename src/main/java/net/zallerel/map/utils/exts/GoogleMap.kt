/*
 * Suspend extensions that add shapes and markers to a GoogleMap. Each builds its options on the
 * calling thread and then runs the map change on the main dispatcher through onMain, suspending
 * until the object exists and returning it.
 */
package net.zallerel.map.utils.exts

import android.graphics.Color
import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.utils.AddCircleSuspend
import map.utils.AddMarkerSuspend
import map.utils.AddPolygonSuspend
import map.utils.AddPolylineSuspend

// The bodies are the suspend lambdas in map.utils; each one runs on the main thread, where the
// map may be changed.
@Suppress("UNCHECKED_CAST")
private suspend fun <T> onMain(block: Any): T =
    withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> T)

/** The circle under a centre marker: it starts with no radius and grows as it is animated. */
suspend fun GoogleMap.addCircle(center: LatLng): Circle {
    // Radius 0 starts it invisible, a stroke width of 0 draws no outline, and the fill's alpha of
    // 40 out of 255 keeps it faint.
    val options = CircleOptions().center(center).radius(0.0).strokeWidth(0f)
        .fillColor(Color.argb(40, 40, 189, 191))
    // The radius is meant to be changed later on the returned Circle.
    return onMain(AddCircleSuspend(this, options, null))
}

suspend fun GoogleMap.addMaker(options: MarkerOptions, tag: String): Marker? {
    // AddMarkerSuspend takes the options inside a mutable holder, so they are wrapped first.
    val ref = Ref.ObjectRef<MarkerOptions>()
    ref.element = options
    // The result is nullable, so callers must allow for a marker that was not added.
    return onMain(AddMarkerSuspend(this, ref, tag, null))
}

suspend fun GoogleMap.addPolygon(options: PolygonOptions): Polygon =
    onMain(AddPolygonSuspend(this, options, null))

/**
 * geodesic true draws each segment along the earth's curve instead of as a straight line on the
 * map.
 */
suspend fun GoogleMap.addPolyline(points: List<LatLng>, color: Int, geodesic: Boolean): Polyline {
    // The width is fixed at 12 screen pixels for every route drawn here.
    val options = PolylineOptions().addAll(points).color(color).width(12f).geodesic(geodesic)
    return onMain(AddPolylineSuspend(this, options, null))
}

/**
 * Only latitude and longitude are kept; altitude, bearing and accuracy are dropped.
 */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
