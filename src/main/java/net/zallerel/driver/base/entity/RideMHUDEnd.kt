/*
 * Holds an optional fee_id and vin_number, each mapped from its snake_case JSON key and defaulting
 * to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideMHUDEnd(
    @Json(name = "fee_id") val feeId: String? = null,
    @Json(name = "vin_number") val vinNumber: String? = null,
)
