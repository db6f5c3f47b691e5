/*
 * Holds one withdrawal record decoded by Moshi from snake_case JSON keys. Every field, including
 * the ids, status, bank details and the three timestamps, is a nullable string.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Each field defaults to null, so a response missing any key still decodes, and callers must
 * null-check every value. Timestamps stay raw strings and are not parsed here. Serializable lets
 * the object pass through Java serialization.
 */
@JsonClass(generateAdapter = true)
data class WithdrawResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "wallet_id")
    val walletId: String? = null,
    @Json(name = "wallet_currency_id")
    val walletCurrencyId: String? = null,
    @Json(name = "order_id")
    val orderId: String? = null,
    @Json(name = "source_service")
    val sourceService: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "refund_type")
    val refundType: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "payment_trans_id")
    val paymentTransId: String? = null,
    @Json(name = "note")
    val note: String? = null,
    @Json(name = "source_external_id")
    val sourceExternalId: String? = null,
    @Json(name = "service_name")
    val serviceName: String? = null,
    @Json(name = "bank_account")
    val bankAccount: String? = null,
    @Json(name = "bank_name")
    val bankName: String? = null,
    @Json(name = "payment_gateway")
    val paymentGateway: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "deleted_at")
    val deletedAt: String? = null
) : Serializable
