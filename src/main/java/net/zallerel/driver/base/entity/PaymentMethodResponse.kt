package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A payment method the driver or the customer can use. type is read from the payment code.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "country_payment_method_id") val countryPaymentMethodId: String? = null,
    @Json(name = "is_default") val isDefault: Boolean? = null,
    @Json(name = "card_no") val cardNo: String? = null,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "payment_code") val paymentCode: PaymentCode? = null,
    @Json(name = "name_key") val nameKey: String? = null,
    @Json(name = "default_name") val defaultName: String? = null,
    @Json(name = "default_description") val defaultDescription: String? = null,
    @Json(name = "description_key") val descriptionKey: String? = null,
    @Json(name = "cpm_status") val cpmStatus: Boolean? = null,
    @Json(name = "bank_owner_name") val bankOwnerName: String? = null,
    @Json(name = "payment_method_code") val paymentMethodCode: String? = null,
    @Json(name = "disable_reason") val disableReason: String? = null,
    @Json(name = "account_payment_code") val accountPaymentCode: String? = null,
) : Serializable {

    /** The method's code as an order names its payment method ("cash", "qr", ...). */
    /** The method's payment code (payment_code.code), by which the order's method is matched. */
    val code: String? get() = paymentCode?.code

    val paymentMethodStr: String?
        get() = paymentCode?.code ?: paymentMethodCode

    /** Null when the code matches no known type. */
    val type: PaymentType?
        get() = PaymentType.entries.find {
            it.value.equals(paymentCode?.code ?: paymentMethodCode, true)
        }

    enum class PaymentType(val value: String) : Serializable {
        CASH("cash"),
        CARD("international_card"),
        QR("qr"),
        VN_PAY_POS("vnpay_pos"),
        PHYSICAL_BUSINESS_CARD("physical_business_card"),
        VIRTUAL_ACCOUNT("virtual_account"),
        TOPUP_BY_BANK_ACCOUNT("topup_by_bank_account");
    }
}
