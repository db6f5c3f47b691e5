package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi applies these defaults only when a key is absent from the JSON. An explicit JSON null
 * still yields null, so callers must handle both null and "". Missing region_code, depot_id and
 * sap_contract_type become null rather than "", and a missing banned_until becomes 0.
 */
@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "sap_profile_id") val sapProfileId: String? = "",
    @Json(name = "balance") val balance: Double? = 0.0,
    @Json(name = "balance_display") val balanceDisplay: String? = "",
    @Json(name = "max_credit") val maxCredit: Double? = 0.0,
    @Json(name = "user_id") val userId: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "phone_number") val phoneNumber: String? = "",
    @Json(name = "phone_number_code") val phoneNumberCode: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "full_name") val fullName: String? = "",
    @Json(name = "account_status") val accountStatus: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "region_code") val regionCode: String? = null,
    @Json(name = "locale") val locale: String? = "",
    @Json(name = "activate_time") val activateTime: String? = "",
    @Json(name = "city_code") val cityCode: String? = "",
    @Json(name = "city_id") val cityId: String? = "",
    @Json(name = "depot_id") val depotId: String? = null,
    @Json(name = "sap_contract_type") val sapContractType: String? = null,
    @Json(name = "country_code") val countryCode: String? = "",
    @Json(name = "language_code") val languageCode: String? = "",
    @Json(name = "referrer_code") val referrerCode: String? = "",
    @Json(name = "avatar_url") val avatarImageUrl: String? = "",
    @Json(name = "statistics") val statistics: Statistic?,
    @Json(name = "vehicle") val vehicle: Vehicle?,
    @Json(name = "banned_type") val bannedType: String? = "",
    @Json(name = "banned_comment") val bannedComment: String? = "",
    @Json(name = "banned_until") val bannedUntil: Long? = 0,
    @Json(name = "partner_id") val partnerId: String? = "",
) : Serializable {
    // Account is Serializable, so every nested type it holds must be too. Otherwise Java
    // serialization of an Account fails with NotSerializableException.
    @JsonClass(generateAdapter = true)
    data class Statistic(
        @Json(name = "rating") val rating: RateInfo? = null,
        @Json(name = "acceptance_rate") val acceptanceRate: RateInfo? = null,
        @Json(name = "fulfillment_rate") val fulfillmentRate: RateInfo? = null,
        @Json(name = "cancellation_rate") val cancellationRate: RateInfo? = null,
        @Json(name = "earning") val earning: RateInfo? = null,
    ) : Serializable {
        /**
         * Each metric is wrapped in an object, so a missing metric and a metric without a value
         * both read as null.
         */
        @JsonClass(generateAdapter = true)
        data class RateInfo(
            @Json(name = "value") val value: Double? = null,
        ) : Serializable
    }

    // Every field defaults to null, so a partial vehicle object still parses.
    @JsonClass(generateAdapter = true)
    data class Vehicle(
        @Json(name = "id") val id: Long? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "brand") val brand: String? = null,
        @Json(name = "model") val model: String? = null,
        @Json(name = "color") val color: String? = null,
        @Json(name = "plate_number") val plateNumber: String? = null,
        @Json(name = "vehicle_image_url") val vehicleImageUrl: String? = null,
    ) : Serializable
}
