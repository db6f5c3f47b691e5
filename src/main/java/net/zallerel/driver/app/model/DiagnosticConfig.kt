/*
 * Moshi model for four optional numeric diagnostic values, each null when absent. The
 * diagnostic_min_balance key fills the diagnosticBalance property.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticConfig(
    @Json(name = "diagnostic_acceptance_rate") val diagnosticAcceptanceRate: Double? = null,
    @Json(name = "diagnostic_cancellation_rate") val diagnosticCancellationRate: Double? = null,
    @Json(name = "diagnostic_fulfillment_rate") val diagnosticFulfillmentRate: Double? = null,
    @Json(name = "diagnostic_min_balance") val diagnosticBalance: Double? = null,
)
