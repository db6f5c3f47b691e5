/*
 * Wraps the list of items under the JSON key "data", empty when absent.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentNoteConfig(
        @Json(name = "data")
        val data: List<ItemPaymentNoteConfig> = mutableListOf()
)
