/*
 * Surcharge entry with a type string and a numeric value, both nullable and defaulting to null.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSurchargeParamRequest(@Json(name = "type") val type: String? = null,
                                        @Json(name = "value") val value: Double? = null)
