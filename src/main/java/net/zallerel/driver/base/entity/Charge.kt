package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One EV charging session at a charging post.
 */
@JsonClass(generateAdapter = true)
data class Charge(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "quota_id") val quotaId: String? = null,
    @Json(name = "session_id") val sessionId: String? = null,
    @Json(name = "extra_data") val extraData: ExtraData? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "kwh") val kwh: String? = null,
) : Serializable {

    /** When the session started, as the history list reads it. */
    val startTime: String? get() = startDate

    /** When the session ended. */
    val endTime: String? get() = endDate

    /** The energy charged. */
    val kW: String? get() = kwh

    /** The session states; code is the value of status and of the list filter. */
    enum class Status(val code: String) {
        READY("READY"),
        CHARGING("CHARGING"),
        COMPLETED("COMPLETED");

        override fun toString(): String = code
    }

    @JsonClass(generateAdapter = true)
    data class ExtraData(
        @Json(name = "total_energy") val totalEnergy: Double? = null,
        @Json(name = "start_soc") val startSoc: Double? = null,
        @Json(name = "end_soc") val endSoc: Double? = null,
        @Json(name = "station_model") val stationModel: String? = null,
        @Json(name = "station_vendor") val stationVendor: String? = null,
        @Json(name = "station_serial_number") val stationSerialNumber: String? = null,
        @Json(name = "currency") val currency: String? = null,
        @Json(name = "total_fee") val totalFee: Double? = null,
        @Json(name = "total_time") val totalTime: String? = null,
    ) : Serializable {
        /** What the session cost, in [unit]. */
        val consumption: Double? get() = totalFee

        /** The currency of [consumption]. */
        val unit: String? get() = currency
    }
}
