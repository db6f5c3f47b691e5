/*
 * Wraps one optional android entry of type DeviceUser, mapped to and from JSON by
 * UrlDetailJsonAdapter.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UrlDetail(
    @Json(name = "android")
    val android: DeviceUser?
) : Serializable
