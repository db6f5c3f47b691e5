/*
 * Decodes a payment transaction from JSON with Moshi's generated adapters, reading the driver,
 * vehicle and payment_client objects through their own nested types. Every field is nullable with
 * a null default, so an absent key leaves null instead of failing the parse. Each nested type is
 * Serializable too, since serializing a transaction writes all of them.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A point-of-sale payment transaction for an order (QR or card), with what the payment screen
 * shows.
 */
@JsonClass(generateAdapter = true)
data class OrderTransaction(
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "base_fee") val baseFee: Double? = null,
    @Json(name = "total_pay") val totalPay: Double? = null,
    @Json(name = "total_fee") val totalFee: Double? = null,
    @Json(name = "addons_fee") val addonsFee: Double? = null,
    @Json(name = "surcharge_fee") val surchargeFee: Double? = null,
    @Json(name = "expired_at") val expiredAt: String? = null,
    @Json(name = "distance") val distance: Double? = null,
    @Json(name = "distance_unit") val distanceUnit: String? = null,
    @Json(name = "transaction_id") val transactionId: String? = null,
    @Json(name = "service_provider") val serviceProvider: String? = null,
    @Json(name = "payment_method_code") val paymentMethodCode: String? = null,
    @Json(name = "driver") val driver: Driver? = null,
    @Json(name = "vehicle") val vehicle: Vehicle? = null,
    @JvmField
    @Json(name = "payment_client") val paymentClient: PaymentClient? = null,
) : Serializable {

    /**
     * The "driver" object; name or phone stays null when the server leaves it out.
     */
    @JsonClass(generateAdapter = true)
    data class Driver(
        @Json(name = "name") val name: String? = null,
        @Json(name = "phone_number") val phoneNumber: String? = null,
    ) : Serializable

    /**
     * Only license_plate is read; Moshi skips any other keys in the object.
     */
    @JsonClass(generateAdapter = true)
    data class Vehicle(
        @Json(name = "license_plate") val licensePlate: String? = null,
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class PaymentClient(
        @Json(name = "html") val html: String? = null,
        @Json(name = "view_type") val viewType: String? = null,
        @Json(name = "image_for_qr") val imageForQr: ImageForQr? = null,
    ) : Serializable

    /**
     * Nested under payment_client as image_for_qr; each image string is null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class ImageForQr(
        @Json(name = "image_qr") val imageQr: String? = null,
        @Json(name = "image_local_bank") val imageLocalBank: String? = null,
        @Json(name = "image_national_payment") val imageNationalPayment: String? = null,
    ) : Serializable
}
