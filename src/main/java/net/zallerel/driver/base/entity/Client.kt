/*
 * Holds an optional html string and view type; @JvmField exposes both as plain Java fields.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client(
    @Json(name = "html")
    @JvmField
    val html: String? = null,
    @Json(name = "view_type")
    @JvmField
    val viewType: String? = null
)
