/*
 * Request body with one stop_accept flag that becomes true when the key is omitted.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStopAcceptRequest(
    @Json(name = "stop_accept")
    val stop_accept: Boolean = true,
)
