/*
 * A polyline's id and points; geodesic stays off unless a caller asks.
 */
package app.map.model

import com.google.android.gms.maps.model.LatLng

data class PolylineInfo(val id: String, val points: List<LatLng>, val geodesic: Boolean = false)
