package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serializable [net.zallerel.driver.app.model.DriverReportConfig] entity.
 */
@JsonClass(generateAdapter = true)
data class DriverReportConfig(
    @Json(name = "report_problem") val reportProblem: String? = "",
    @Json(name = "url") val url: String? = null
)
