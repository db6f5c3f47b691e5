/*
 * Trip data decoded from JSON, with the raw dispatch_type strings kept as they are and converted
 * on request into DispatchType values by matching each string against the enum's wire values,
 * ignoring case.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class TripData(
    @Json(name = "expired_at") var expiredAt: String? = null,
    @Json(name = "dispatch_type") var dispatchTypeStr: List<String>? = emptyList(),
    @Json(name = "estimate_time_arrival") var estimateTimeArrival: Double? = null,
    @Json(name = "estimate_distance_arrival") var estimateDistanceArrival: Double? = null,
    @Json(name = "status") var status: String? = null
) : Serializable {

    companion object;

    // Unknown dispatch type strings are skipped.
    fun getDispatchType(): List<DispatchType> = dispatchTypeStr?.mapNotNull { value ->
        DispatchType.entries.find { it.value.equals(value, ignoreCase = true) }
    }?: emptyList()

    @Keep
    enum class DispatchType(val value: String) : Serializable {
        // value holds the wire string, so a list such as ["NORMAL", "x"] yields just [NORMAL].
        NORMAL("normal"),
        RIDE_CONNECTING("ride_connecting")
    }
}
