package app.map.model

import com.google.android.gms.maps.model.LatLng

/** Where the map camera rests: its centre and zoom level. */
data class CameraTarget(val position: LatLng, val zoom: Float)
