package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serializable [net.zallerel.driver.app.model.DispatchTimeoutConfig] entity.
 */
@JsonClass(generateAdapter = true)
data class DispatchTimeoutConfig(
    @Json(name = "beltaDexTimeout") val beltaDexTimeout: Long = 0
)
