/*
 * Holds two nullable strings read from JSON: a vinFastReferral value and a url.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinFastReferralConfig(
    @Json(name = "leftmenu_vinfast_referral") val vinFastReferral: String? = "",
    @Json(name = "url") val url: String? = null
)
