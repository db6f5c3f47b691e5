/*
 * Holds a map camera's zoom level and the point it centres on.
 */
package app.map.model

import com.google.android.gms.maps.model.LatLng

data class CameraPositionInfo(val zoom: Float, val target: LatLng)
