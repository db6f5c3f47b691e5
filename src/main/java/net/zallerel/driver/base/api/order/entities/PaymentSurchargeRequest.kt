/*
 * Request body wrapping a list of surcharge entries, which defaults to an empty list when not
 * given.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSurchargeRequest(
    @Json(name = "surcharge") val surcharge: List<PaymentSurchargeParamRequest> = emptyList()
)
