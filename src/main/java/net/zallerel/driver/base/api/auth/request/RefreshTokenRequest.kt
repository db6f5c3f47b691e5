/*
 * Holds the required refresh token, sent under the camel-case key refreshToken.
 */
package net.zallerel.driver.base.api.auth.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refreshToken") val refreshToken: String
)
