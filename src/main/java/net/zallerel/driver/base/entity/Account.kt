/*
 * Holds a driver account decoded from JSON by Moshi's generated adapters, with nested statistics
 * and vehicle data. JSON keys map to properties through the @Json names. Every type is
 * Serializable, so a whole Account can go through Java serialization. Fields marked @JvmField are
 * read by Java as plain fields, and a few of them also get explicit getters.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * For a key missing from the JSON, the adapter uses the Kotlin default. A missing "balance" gives
 * 0.0, while a missing "region_code" gives null. An explicit JSON null stores null even where the
 * default is "".
 */
@JsonClass(generateAdapter = true)
data class Account(
    @JvmField
    @Json(name = "sap_profile_id") val sapProfileId: String? = "",
    @Json(name = "balance") val balance: Double? = 0.0,
    @Json(name = "balance_display") val balanceDisplay: String? = "",
    @Json(name = "max_credit") val maxCredit: Double? = 0.0,
    @JvmField
    @Json(name = "user_id") val userId: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "phone_number") val phoneNumber: String? = "",
    @Json(name = "phone_number_code") val phoneNumberCode: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "full_name") val fullName: String? = "",
    @JvmField
    @Json(name = "account_status") val accountStatus: String? = "",
    @JvmField
    @Json(name = "status") val status: String? = "",
    @JvmField
    @Json(name = "region_code") val regionCode: String? = null,
    @Json(name = "locale") val locale: String? = "",
    @Json(name = "activate_time") val activateTime: String? = "",
    @Json(name = "city_code") val cityCode: String? = "",
    @JvmField
    @Json(name = "city_id") val cityId: String? = "",
    @JvmField
    @Json(name = "depot_id") val depotId: String? = null,
    @JvmField
    @Json(name = "sap_contract_type") val sapContractType: String? = null,
    @Json(name = "country_code") val countryCode: String? = "",
    @Json(name = "language_code") val languageCode: String? = "",
    @Json(name = "referrer_code") val referrerCode: String? = "",
    @Json(name = "avatar_url") val avatarImageUrl: String? = "",
    @JvmField
    @Json(name = "statistics") val statistics: Statistic?,
    @JvmField
    @Json(name = "vehicle") val vehicle: Vehicle?,
    @JvmField
    @Json(name = "banned_type") val bannedType: String? = "",
    @JvmField
    @Json(name = "banned_comment") val bannedComment: String? = "",
    @JvmField
    @Json(name = "banned_until") val bannedUntil: Long? = 0,
    @Json(name = "partner_id") val partnerId: String? = "",
) : Serializable {
    // The fields Java reads directly, and the getters the other Java callers use.
    fun getUserId(): String? = userId
    // These getters compile only because @JvmField stops Kotlin from generating its own getter for
    // these properties. Adding a getter like this for a property without @JvmField would clash
    // with the generated one.
    fun getStatus(): String? = status
    fun getAccountStatus(): String? = accountStatus
    fun getSapContractType(): String? = sapContractType

    // Statistic and RateInfo must stay Serializable, because Java serialization of an Account
    // fails on any non-serializable field value. Each metric is a nested object, for example
    // {"rating":{"value":4.8}}.
    @JsonClass(generateAdapter = true)
    data class Statistic(
        @JvmField
        @Json(name = "rating") val rating: RateInfo? = null,
        @JvmField
        @Json(name = "acceptance_rate") val acceptanceRate: RateInfo? = null,
        @JvmField
        @Json(name = "fulfillment_rate") val fulfillmentRate: RateInfo? = null,
        @JvmField
        @Json(name = "cancellation_rate") val cancellationRate: RateInfo? = null,
        @JvmField
        @Json(name = "earning") val earning: RateInfo? = null,
    ) : Serializable {
        /**
         * The value is null when the "value" key is absent or null. Callers must null-check both
         * the RateInfo and its value.
         */
        @JsonClass(generateAdapter = true)
        data class RateInfo(
            @JvmField
            @Json(name = "value") val value: Double? = null,
        ) : Serializable
    }

    // All vehicle fields default to null, so a partial vehicle object still decodes.
    @JsonClass(generateAdapter = true)
    data class Vehicle(
        @Json(name = "id") val id: Long? = null,
        @JvmField
        @Json(name = "type") val type: String? = null,
        @Json(name = "brand") val brand: String? = null,
        @JvmField
        @Json(name = "model") val model: String? = null,
        @Json(name = "color") val color: String? = null,
        @Json(name = "plate_number") val plateNumber: String? = null,
        @Json(name = "vehicle_image_url") val vehicleImageUrl: String? = null,
    ) : Serializable
}
