/*
 * Payment note read from JSON; an absent key leaves its property an empty string.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPaymentNoteConfig(
    @Json(name = "description") val description: String? = "",
    @Json(name = "service_provider") val serviceProvider: String? = ""
)
