package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serializable [net.zallerel.driver.app.model.EReceiptConfig] entity.
 */
@JsonClass(generateAdapter = true)
data class EReceiptConfig(
    @Json(name = "url") val url: String? = "",
    @Json(name = "enable") val enable: Boolean? = false
)
