/*
 * Request body listing integer ids under the JSON key enable, defaulting to an empty list.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAddonRequest(
    @Json(name = "enable") val enable: List<Int> = emptyList()
)
