package net.zallerel.driver.backend

/**
 * The operator's links on a trip's detail: the report centre (`report_problem`) and the e-contract
 * (`electronic_contract_config`), pages of this server with the order's id; served only while [Backend.tripDetailLinks] is on.
 */
internal fun Backend.reportProblemConfig(): Map<String, Any?>? = if (!tripDetailLinks) null else mapOf(
    "id" to 22, "key" to "report_problem", "os" to listOf("android"),
    "value" to mapOf("url" to url + "web/report?order_id={order_id}&type={type}"),
)

internal fun Backend.electronicContractConfig(): Map<String, Any?>? = if (!tripDetailLinks) null else mapOf(
    "id" to 23, "key" to "electronic_contract_config", "os" to listOf("android"),
    "value" to mapOf("url" to url + "web/contract/{order_id}", "enable" to true),
)
