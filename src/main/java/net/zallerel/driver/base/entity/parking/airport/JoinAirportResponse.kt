/*
 * Holds the nullable Boolean sent under JSON key "data", which is null when the key is missing.
 */
package net.zallerel.driver.base.entity.parking.airport

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class JoinAirportResponse(
    @Json(name = "data")
    val data: Boolean? = null
) : Serializable
