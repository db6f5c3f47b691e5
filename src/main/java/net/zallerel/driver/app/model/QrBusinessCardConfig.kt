/*
 * Nullable "enable" flag that is false when the key is absent and null when it is explicitly null.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrBusinessCardConfig(
        @Json(name = "enable")
        val enable: Boolean? = false,
)
