/*
 * Moshi maps one history row; amountText and transactionTypeDisplay come already formatted for
 * display, and status stays a raw string.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One row of the wallet's transaction history.
 */
@JsonClass(generateAdapter = true)
data class TransactionData(
    @Json(name = "id") val id: String? = null,
    @Json(name = "service_name") val serviceName: String? = null,
    @Json(name = "transaction_type_display") val transactionTypeDisplay: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "amount_text") val amountText: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "created_at") val createdAt: Long? = null,
    @Json(name = "payment_trans_id") val paymentTransId: String? = null,
    @Json(name = "external_id") val externalId: String? = null,
) : Serializable {

    /**
     * Nothing in this class turns status into this enum, so a caller compares status with code
     * itself, and a value outside these four codes has no entry.
     */
    enum class TransactionStatus(val code: String) {
        INIT("INIT"),
        PROCESSING("PROCESSING"),
        SUCCESS("SUCCESS"),
        FAILED("FAILED");
    }
}
