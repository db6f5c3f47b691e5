package app.map.model

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

/**
 * A marker to draw: [resource] is the drawable its [imageBitmap] was made from; [clickable]
 * markers also get the centre circle.
 */
data class MapMarker(
    val id: String,
    val resource: Int = 0,
    val position: LatLng,
    val rotation: Float = 0f,
    val clickable: Boolean = false,
) : MapState {
    lateinit var imageBitmap: Bitmap
}
