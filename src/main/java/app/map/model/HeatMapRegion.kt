package app.map.model

import com.google.android.gms.maps.model.LatLng

/**
 * A filled polygon on the map: heat-map cell, airport boundary or parking zone.
 */
data class HeatMapRegion(val id: String, val color: Int, val points: List<LatLng>)
