/*
 * Holds an hour-based ride estimate that is exchanged as JSON. It nests a list of per-service
 * entries, and each entry has a service description and a list of fee and pay breakdowns. Every
 * property is nullable and defaults to null, with three exceptions: the two lists default to
 * empty, and service defaults to a Service whose fields are all null. The Moshi codegen
 * annotations pair each class with a generated adapter that maps the snake_case keys to these
 * properties.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level estimate. serviceEstimates falls back to an empty list only when its key is missing
 * from the JSON, because the adapter passes an explicit JSON null straight to the constructor.
 */
@JsonClass(generateAdapter = true)
data class RideHourEstimate(
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "hour") val hour: Double? = null,
    @Json(name = "promo_code") val promoCode: String? = null,
    @Json(name = "driver_id") val driverId: String? = null,
    @Json(name = "start_time") val startTime: Long? = null,
    @Json(name = "service_estimates") val serviceEstimates: MutableList<ServiceEstimates>? = mutableListOf()
) {
    /**
     * Groups one service with its estimates. When built without arguments, service is a Service
     * with all-null fields rather than a null reference, and estimateInfos is an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceEstimates(
        @Json(name = "fee_unavailable") val feeUnavailable: Boolean? = null,
        @Json(name = "service") val service: Service? = Service(),
        @Json(name = "estimate_infos") val estimateInfos : MutableList<EstimateInfo>? = mutableListOf()
    ) {
        /**
         * Describes the offered service and the group it belongs to; every field is optional.
         */
        @JsonClass(generateAdapter = true)
        data class Service(
            @Json(name = "id") val id: Long? = null,
            @Json(name = "display_name") val displayName: String? = null,
            @Json(name = "description") val description: String? = null,
            @Json(name = "short_description") val shortDescription: String? = null,
            @Json(name = "service_group_name") val serviceGroupName: String? = null,
            @Json(name = "service_group_id") val serviceGroupId: Long? = null
        )

        /**
         * Fee breakdown for one option. Each numeric amount (fee, pay, discount, duration,
         * distance) has a separate display string beside it, so the number and its shown text are
         * read independently.
         */
        @JsonClass(generateAdapter = true)
        data class EstimateInfo(
            @Json(name = "fee_id") val feeId: String? = null,
            @Json(name = "signature") val signature: String? = null,
            @Json(name = "expires_at") val expiresAt: Long? = null,
            @Json(name = "service_package_hour") val servicePackageHour: Double? = null,
            @Json(name = "service_package_distance") val servicePackageDistance: Double? = null,
            @Json(name = "total_fee_display") val totalFeeDisplay: String? = null,
            @Json(name = "total_fee") val totalFee: Double? = null,
            @Json(name = "total_pay_display") val totalPayDisplay: String? = null,
            @Json(name = "total_pay") val totalPay: Double? = null,
            @Json(name = "discount_display") val discountDisplay: String? = null,
            @Json(name = "discount") val discount: Double? = null,
            @Json(name = "promo_info") val promoInfo: String? = null,
            @Json(name = "duration") val duration: Double? = null,
            @Json(name = "duration_display") val durationDisplay: String? = null,
            @Json(name = "distance") val distance: Double? = null,
            @Json(name = "distance_display") val distanceDisplay: String? = null
        )
    }
}
