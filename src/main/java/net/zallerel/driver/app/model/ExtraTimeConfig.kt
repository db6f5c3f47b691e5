/*
 * Data class whose four defaulted properties, three of them nullable, can be omitted from JSON,
 * while lateBannerDuration has no default and must be supplied.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraTimeConfig(
    @Json(name = "buffer_time") val bufferTime: Int? = 0,
    @Json(name = "enable") val enable: Boolean? = false,
    @Json(name = "is_release") val isRelease: Boolean? = false,
    @Json(name = "late_banner_duration") val lateBannerDuration: Int,
    @Json(name = "late_banner_service_ids") val lateBannerServiceIds: List<Int> = arrayListOf(),
)
