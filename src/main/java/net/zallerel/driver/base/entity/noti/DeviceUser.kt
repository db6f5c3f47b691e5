/*
 * Has the same shape as CopyText: nullable text and replacements strings mapped to JSON under the
 * same names.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceUser(
        @Json(name = "text") val text: String?,
        @Json(name = "replacements") val replacements: String?
) : Serializable
