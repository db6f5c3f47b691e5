/*
 * Holds the required phone and a nullable provider; provider has no default, so it must always be
 * passed.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "provider") val provider: String?,
)
