/*
 * Wraps one optional android entry, a UrlDetail, mapped to and from JSON by UrlJsonAdapter.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Url(
    @Json(name = "android")
    val android: UrlDetail?
) : Serializable
