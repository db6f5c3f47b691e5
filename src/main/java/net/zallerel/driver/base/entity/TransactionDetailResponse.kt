/*
 * Holds one transaction's detail for Moshi code generation, with a nested PaymentMethod for the
 * payment method object. Each property reads the key named in its @Json annotation; for example,
 * statusStr reads status. Every property has a default, so absent keys leave them null, except
 * paymentCode, which defaults to a new PaymentCode().
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true has Moshi's code generator build an adapter for this class, and that
 * adapter falls back on these default values when keys are absent.
 */
@JsonClass(generateAdapter = true)
data class TransactionDetailResponse(
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "name_key")
        val nameKey: String? = null,
        @Json(name = "currency")
        val currency: String? = null,
        @Json(name = "amount_text")
        val amountText: String? = null,
        @Json(name = "transaction_id")
        val transactionId: String? = null,
        @Json(name = "transaction_type")
        val transactionType: String? = null,
        @Json(name = "status")
        val statusStr: String? = null,
        @Json(name = "card_name")
        val cardName: String? = null,
        @Json(name = "card_number")
        val cardNumber: String? = null,
        @Json(name = "created_at")
        val createdAt: Long? = null,
        @Json(name = "note")
        val note: String? = null,
        @Json(name = "service_name")
        val serviceName: String? = null,
        @Json(name = "external_id")
        val externalId: String? = null,
        @Json(name = "payment_method")
        val paymentMethod: PaymentMethod? = null,
        @Json(name = "transaction_type_display")
        val transactionTypeDisplay: String? = null
) : Serializable {
    /**
     * This class implements Serializable like its outer class because Java serialization also
     * writes the objects held in fields, so PaymentCode must be serializable too for that to
     * succeed.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
            @Json(name = "id")
            val id: String? = null,
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "name_key")
            val nameKey: String? = null,
            @Json(name = "des")
            val des: String? = null,
            @Json(name = "des_key")
            val desKey: String? = null,
            @Json(name = "code")
            val code: String? = null,
            @Json(name = "payment_code")
            val paymentCode: PaymentCode? = PaymentCode()) : Serializable
}
