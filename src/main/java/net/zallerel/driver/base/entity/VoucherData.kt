/*
 * Models a voucher list response parsed with Moshi into three lists of the same Voucher type, each
 * voucher holding nested type, status, discount-object, gift-form and image records. Moshi's
 * generated adapters map the snake_case keys to these properties. Every property is nullable, so
 * missing or null keys never fail parsing. Every class implements Serializable, so the whole
 * object graph can go through Java serialization.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The three lists share one element type, so whatever tells an available voucher from an
 * unavailable or exchange-point one is in which list it arrives in, not in the Voucher record
 * itself. A missing key leaves its list null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class VoucherData(
    @Json(name = "available_voucher") val availableVoucher: List<Voucher>? = null,
    @Json(name = "unavailable_voucher") val unavailableVoucher: List<Voucher>? = null,
    @Json(name = "exchange_point") val exchangePoint: List<Voucher>? = null
):Serializable {
    /**
     * Shares the id, code and name shape with GiftForm, Status and Type, but each stays its own
     * class, so a change to one of them does not affect the others.
     */
    @JsonClass(generateAdapter = true)
    data class DiscountObject(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "name") val name: String? = null
    ):Serializable

    @JsonClass(generateAdapter = true)
    data class GiftForm(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "name") val name: String? = null
    ):Serializable

    /**
     * Each property is independent; an image with no url still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "url") val url: String? = null,
        @Json(name = "image_name") val imageName: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "format") val format: String? = null,
        @Json(name = "is_public") val isPublic: Boolean? = null,
        @Json(name = "preview") val preview: String? = null
    ):Serializable

    @JsonClass(generateAdapter = true)
    data class Metadata(
        @Json(name = "autoApply") val autoApply: String? = null,
        @Json(name = "paymentMethod") val paymentMethod: String? = null
    ):Serializable

    /**
     * The id, code and name come straight from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Status(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "name") val name: String? = null
    ):Serializable

    /**
     * Same id, code and name shape as Status.
     */
    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "id") val id: Int? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "name") val name: String? = null
    ):Serializable

    /**
     * When type, discount_object, gift_form or status is absent, the default gives an empty nested
     * object, so reads such as type?.code return null instead of failing. An explicit JSON null
     * still sets the property to null. Discount and date values are kept as raw numbers, with no
     * unit conversion here.
     */
    @JsonClass(generateAdapter = true)
    data class Voucher(
        @Json(name = "is_available") val isAvailable: Boolean? = null,
        @Json(name = "created_on") val createdOn: Long? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "campaign_code") val campaignCode: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "terms_apply") val termsApply: String? = null,
        @Json(name = "type") val type: Type? = Type(),
        @Json(name = "discount_object") val discountObject: DiscountObject? = DiscountObject(),
        @Json(name = "gift_form") val giftForm: GiftForm? = GiftForm(),
        @Json(name = "status") val status: Status? = Status(),
        @Json(name = "discount_value") val discountValue: Int? = null,
        @Json(name = "discount_unit") val discountUnit: String? = null,
        @Json(name = "max_discount_value") val maxDiscountValue: Int? = null,
        @Json(name = "max_discount_unit") val maxDiscountUnit: String? = null,
        @Json(name = "start_date") val startDate: Long? = null,
        @Json(name = "expiry_date") val expiryDate: Long? = null,
        @Json(name = "short_description") val shortDescription: String? = null,
        @Json(name = "campaign_name") val campaignName: String? = null,
        @Json(name = "campaign_description") val campaignDescription: String? = null,
        @Json(name = "images") val images: List<Image>? = null,
        @Json(name = "remaining_amount_of_use") val remainingAmountOfUse: Int? = null,
        @Json(name = "amount_of_use") val amountOfUse: Int? = null
    ):Serializable

}
