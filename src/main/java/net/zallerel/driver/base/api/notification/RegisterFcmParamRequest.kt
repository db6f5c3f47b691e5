/*
 * Request body for the device token registration call, mapping nine nullable String properties to
 * snake_case JSON keys, each defaulting to null when the key is left out.
 */
package net.zallerel.driver.base.api.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up RegisterFcmParamRequestJsonAdapter for this class, and that adapter lists the
 * same keys and constructor order, so the two must change together.
 */
@JsonClass(generateAdapter = true)
data class RegisterFcmParamRequest(
    @Json(name = "token") val token: String? = null,
    @Json(name = "audience") val audience: String? = null,
    @Json(name = "os") val os: String? = null,
    @Json(name = "imei") val imei: String? = null,
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "app_id") val appId: String? = null,
    @Json(name = "model_name") val modelName: String? = null,
    @Json(name = "app_version") val appVersion: String? = null
)
