/*
 * Moshi model for per-country service endpoints, each a nullable string defaulting to null, plus
 * an optional nested country code read from the cloudfront-viewer-country key.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "chat_url") val chatUrl: String? = null,
    @Json(name = "base_url") val baseUrl: String? = null,
    @Json(name = "driver_location") val driverLocation: String? = null,
    @Json(name = "media_static_url") val mediaStaticUrl: String? = null,
    @Json(name = "driver_webapp_url") val driverWebappUrl: String? = null,
    @Json(name = "driver_location_port") val driverLocationPort: String? = null,
    @Json(name = "cloudfront-viewer-country") val countryCode: CountryCode? = null
) {
    /**
     * Holds the country code as an object with a single nullable value string.
     */
    @JsonClass(generateAdapter = true)
    data class CountryCode(
        @Json(name = "value") val value: String? = null
    )
}
