/*
 * One JSON entry made of nullable strings, two nullable flags and a string list, used as the
 * element type of HomeConfig.data. Each default applies only when its key is missing, not when the
 * key holds null.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item (
    @Json(name = "url_key") val urlKey: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "iconUrl") val iconUrl: String? = null,
    @Json(name = "hideHeader") val hideHeader: Boolean? = false,
    @Json(name = "require_token") val requireToken: Boolean? = false,
    @Json(name = "ignoreSapContractType") val ignoreSapContractType: List<String>? = ArrayList()
)
