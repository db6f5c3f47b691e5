package airport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks to join an airport pickup queue at the driver's position.
 */
@JsonClass(generateAdapter = true)
data class JoinAirportRequest(
    @Json(name = "queue_id") val queueId: String? = null,
    @Json(name = "lat") val lat: Double? = null,
    @Json(name = "lng") val lng: Double? = null,
)
