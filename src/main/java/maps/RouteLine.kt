package maps

import com.google.android.gms.maps.model.LatLng

/** A line to draw on the map through [listPoint]; [isStraight] draws it point to point rather than along roads. */
data class RouteLine(
    val id: String,
    val listPoint: List<LatLng>,
    val isStraight: Boolean = false,
)
