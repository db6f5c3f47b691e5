/*
 * Declares nine nullable String properties, each bound by @Json to its JSON key, and
 * generateAdapter = true makes Moshi use OauthTokenJsonAdapter, which applies the declared
 * defaults only to absent keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OauthToken(
    @Json(name = "id") val id: String? = "",
    @Json(name="created_at") val created_at : String? = "",
    @Json(name="updated_at") val updated_at : String? = "",
    @Json(name="full_name") val full_name : String? = "",
    @Json(name="phone") val phone : String? = "",
    @Json(name="aud") val aud : String? = "",
    @Json(name="access_token") val access_token : String? = "",
    @Json(name="refresh_token") val refresh_token : String? = "",
    @Json(name="status") val status : String? = ""
)
