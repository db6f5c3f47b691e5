/*
 * Request body listing service names under enable; constructing it without a list yields an empty
 * one.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateServiceRequest(
    @Json(name = "enable") val enable: List<String> = emptyList()
)
