package extensions

import android.location.Location
import app.ui4.FormatUtils
import com.google.android.gms.maps.model.LatLng

/** A distance in km with one decimal ("2.5"). */
fun formatDistance(distanceKm: Double): String = FormatUtils.formatOneDecimal(distanceKm)

/** This, or 0.0 when null. */
fun Double?.unboxOrZero(): Double = this ?: 0.0

/** The distance in metres from this point to [other] along the earth's surface. */
fun LatLng.distanceTo(other: LatLng): Double {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
    return results[0].toDouble()
}
