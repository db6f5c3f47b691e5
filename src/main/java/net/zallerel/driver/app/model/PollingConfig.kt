package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give time 0 and both flags false; the adapter rejects a JSON null for any of them.
 */
@JsonClass(generateAdapter = true)
data class PollingConfig(
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "isOff") val isOff: Boolean = false,
    @Json(name = "isUseV2") val isUseV2: Boolean = false,
)
