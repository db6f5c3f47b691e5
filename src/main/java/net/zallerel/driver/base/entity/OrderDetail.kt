/*
 * Holds one order as decoded from JSON by Moshi's generated adapter. Raw wire strings for status,
 * pay type, pricing mode and payment method are kept as they arrive, and lazy properties map them
 * onto the nested enums by case-insensitive match on each constant's value. When nothing matches,
 * status and payment method fall back to a default, while the other lookups yield null. Fee,
 * driver, service, vehicle and customer start as empty instances rather than null, so they are
 * only null if set that way.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class OrderDetail(

    @Json(name = "id")
    var id: String? = null,

    @Json(name = "status")
    var statusStr: String? = null,

    @Json(name = "sub_status")
    var subStatus: String? = null,

    @Json(name = "path")
    var path: List<Path> = emptyList(),

    @Json(name = "polylines")
    var polylines: List<Way>? = null,

    @Json(name = "distance")
    var distance: Double? = null,

    @Json(name = "payment_method")
    var paymentMethodStr: String? = null,

    @Json(name = "estimated_travel_time")
    var estimatedTravelTime: Double? = null,

    @Json(name = "last_assigned_time")
    var lastAssignedTime: Long? = null,

    @Json(name = "fee")
    var fee: Fee? = Fee(),

    @Json(name = "driver")
    var driver: Driver? = Driver(),

    @Json(name = "service")
    var service: Service? = Service(),

    @Json(name = "vehicle")
    var vehicle: Vehicle? = Vehicle(),

    @Json(name = "customer")
    var customer: Customer? = Customer(),

    @Json(name = "trip_data")
    var tripData: TripData? = null,

    @Json(name = "cancel_by")
    var cancelBy: String? = null,

    @Json(name = "created_by")
    var createdBy: String? = null,

    @Json(name = "net_income")
    var netIncome: String? = null,

    @Json(name = "cancel_time")
    var cancelTime: Long? = null,

    @Json(name = "complete_time")
    var completeTime: Long? = null,

    @Json(name = "order_time")
    var orderTime: Long? = null,

    @Json(name = "note_for_driver")
    var noteForDriver: String? = null,

    @Json(name = "pickup_distance")
    var pickupDistance: Double? = null,

    @Json(name = "driver_lock_time")
    var driverLockTime: String? = null,

    @Json(name = "source")
    var source: String? = null,

    @Json(name = "travel_mode")
    var travelMode: String? = null,

    @Json(name = "pay_type")
    var payTypeStr: String = "",

    @Json(name = "pricing_mode")
    var pricingModeStr: String = "",

    @Json(name = "promotion_code")
    var promotionCode: String? = null,

    @Json(name = "sap_contract_type")
    var sapContractType: String = "",

    @Json(name = "surcharge_disable")
    var surchargeDisable: Boolean? = null,

    @Json(name = "payment_failed_info")
    var paymentFailedInfo: PaymentFailedInfo? = null,

    @Json(name = "ride_hour_package_info")
    var rideHourPackageInfo: RideHourPackageInfo? = null,

    @Json(name = "is_schedule")
    var isSchedule: Boolean? = false,

    @Json(name = "partner_trip_id")
    var partnerTripId: String = "",

    @Json(name = "incentive_display")
    var incentiveDisplay: String? = null

) : Serializable {

    // Declared in the body rather than the constructor, so these two fields are not part of the
    // data class's equals, hashCode, toString or copy.
    var distanceFromPayment: String? = null
    var distanceUnitFromPayment: String? = null

    // Recomputed on every read, unlike the lazy properties below. It returns the first stop, in
    // list order, whose status is CREATED, ARRIVING, NEARED or ARRIVED. If every stop has some
    // other status, or the list is empty, it returns null.
    val currentPath: Path? get() {
        return path.firstOrNull() {
            it.status in listOf(
                Path.Status.CREATED,
                Path.Status.ARRIVING,
                Path.Status.NEARED,
                Path.Status.ARRIVED
            )
        }
    }

    // Resolved once on first read, so reassigning statusStr afterwards does not change it. A null
    // or unrecognised string gives CREATED. For example, "in process" matches IN_PROCESS, but
    // "IN_PROCESS" matches nothing and becomes CREATED.
    val status: Status by lazy { statusStr?.findStatusByValue() ?: Status.CREATED }

    // The default empty payTypeStr matches no constant, so this is null unless the string equals
    // "prepaid" ignoring case.
    val payType: PayType? by lazy { PayType.entries.find { it.value.equals(payTypeStr, true) } }

    // Null when pricingModeStr matches neither constant, including the empty default. Like the
    // other lazy values, it is cached at first access.
    val pricingMode: PricingMode? by lazy {
        PricingMode.entries.find {
            it.value.equals(
                pricingModeStr,
                true
            )
        }
    }

    // Null when service is null. Captured once, so replacing service later does not update it.
    val serviceType: Service.Type? by lazy { service?.type }

    // False when tripData is null or its dispatch types are null. It is true only if
    // RIDE_CONNECTING is among them.
    val isObvoVia: Boolean by lazy {
        tripData?.getDispatchType()?.contains(TripData.DispatchType.RIDE_CONNECTING) == true
    }

    // Unknown or missing payment methods fall back to card.
    val paymentMethod: PaymentMethod by lazy {
        // The match ignores case, so "QR" gives QR. A null string skips the lookup and goes
        // straight to the fallback.
        paymentMethodStr?.let { type ->
            PaymentMethod.entries.firstOrNull { it.value.equals(type, ignoreCase = true) }
        } ?: PaymentMethod.CARD
    }


    companion object {
        /**
         * Returns null on no match, which lets each caller pick its own default, as status does.
         */
        fun String.findStatusByValue(): Status? {
            return Status.entries.find { it.value.equals(this, true) }
        }

        /** The same match for callers outside an extension scope: OrderDetail.findStatusByValue(v). */
        @JvmName("statusOf")
        fun findStatusByValue(value: String): Status? = value.findStatusByValue()
    }

    @Keep
    enum class Source(val value: String) : Serializable {
        ADMIN_PORTAL("admin_portal"),
        DRIVER_APP("driver_app"),
    }

    @Keep
    enum class PricingMode(val value: String) : Serializable {
        GPS("GPS"),
        MUHD("MUHD")
    }

    // Each value is the exact server string, matched ignoring case.
    @Keep
    enum class Status(val value: String) : Serializable {
        ASSIGNED("ASSIGNED"),
        CREATED("CREATED"),
        /**
         * The wire value has a space, not an underscore.
         */
        IN_PROCESS("IN PROCESS"),
        COMPLETED("COMPLETED"),
        CANCELLED("CANCELLED"),
        FINDING("FINDING"),
        ACCEPTED("ACCEPTED"),
        SCHEDULING("SCHEDULING"),
        RETURNING("RETURNING");
    }

    @Keep
    enum class PayType(val value: String) : Serializable {
        PREPAID("prepaid")
    }

    @Keep
    enum class PaymentMethod(val value: String) : Serializable {
        CASH("cash"),
        /**
         * The card constant's wire value is "international_card", not "card".
         */
        CARD("international_card"),
        PHYSICAL_BUSINESS_CARD("physical_business_card"),
        VN_PAY_POS("vnpay_pos"),
        QR("qr")
    }

    // Both amounts stay as the server's strings and are not parsed into numbers here.
    @JsonClass(generateAdapter = true)
    @Keep
    data class PaymentFailedInfo(
        @Json(name = "need_to_pay")
        var needToPay: String? = null,

        @Json(name = "actual_paid")
        var actualPaid: String? = null
    ) : Serializable

    // Either field may be absent, and then it stays null.
    @JsonClass(generateAdapter = true)
    @Keep
    data class RideHourPackageInfo(
        @Json(name = "hour")
        var hour: Double? = null,

        @Json(name = "distance")
        var distance: Double? = null,
    ) : Serializable

}
