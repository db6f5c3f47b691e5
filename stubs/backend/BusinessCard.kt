package net.zallerel.driver.backend

/**
 * Stand-in for the operator's business-card payments: while [Backend.businessCards] is on, the methods a driver can take at the
 * trip's end (for-pos) include the customer's company card, and the driver's remote config "enable_qr_business_card"
 * (QrBusinessCardConfig) lets the driver take it by QR scan or at the POS. The card itself is read and paid in Wallet.kt.
 */

/** The company card as the payment service lists it. */
val businessCardMethod = mapOf("id" to "PM3", "payment_method_code" to "physical_business_card", "default_name" to "Business card",
    "is_default" to false, "cpm_status" to true, "payment_code" to mapOf("code" to "physical_business_card"))

/** The methods offered at the trip's end: the company card only while the operator takes it. */
internal fun Backend.posPaymentMethods(): List<Map<String, Any?>> = if (businessCards) paymentMethods + businessCardMethod else paymentMethods

/** The driver's "enable_qr_business_card" config: on while the operator takes company cards. */
internal fun Backend.businessCardConfig(driver: Backend.Driver?): Map<String, Any?>? = driver?.takeIf { businessCards }?.let {
    mapOf("id" to 20, "key" to "enable_qr_business_card", "user_ids" to listOf(it.id), "value" to mapOf("enable" to true))
}
