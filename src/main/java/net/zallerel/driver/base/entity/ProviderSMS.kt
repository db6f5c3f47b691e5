/*
 * Holds one SMS provider entry read from the JSON keys provider, icon_url and name, each optional
 * and defaulting to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderSMS(
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "icon_url") val iconUrl: String? = null,
    @Json(name = "name") val name: String? = null,
)
