/*
 * A camera move to a point and zoom, carried as a MapState.
 */
package app.map.model

import com.google.android.gms.maps.model.LatLng

data class MapMove(val latLng: LatLng, val zoom: Float) : MapState
