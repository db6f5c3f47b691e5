/*
 * Holds one stop of a route as read from JSON through Moshi-generated adapters. The raw type and
 * status strings are kept as given and turned into enum values on first read. Nested
 * express-detail classes carry package weight, types and size. Every class here is Serializable,
 * so a whole Path can be passed where Java serialization is used.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Path(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "type")
    var typeStr: String? = null,

    @Json(name = "phone_number")
    var phoneNumber: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "address_note")
    var addressNote: String? = null,

    @Json(name = "address")
    var address: String? = "",

    @Json(name = "short_address")
    var shortAddress: String? = "",

    @Json(name = "status")
    var statusStr: String? = null,

    @Json(name = "arrive_time")
    var arriveTime: Long? = null,

    @Json(name = "complete_time")
    var completeTime: Long? = null,

    @Json(name = "is_payment")
    var isPayment: Boolean? = null,

    @Json(name = "is_paid")
    var isPaid: Boolean? = null,

    @Json(name = "proof_of_work")
    var proofOfWork: ProofOfWork? = ProofOfWork(),

    @Json(name = "latitude")
    var latitude: Double? = null,

    @Json(name = "longitude")
    var longitude: Double? = null,

    @Json(name = "addon")
    var addon: Addons? = null,

    @Json(name = "addons")
    var addons: List<Addons> = emptyList(),

    @Json(name = "express_detail")
    var expressDetail: ExpressDetail? = null,

    @Json(name = "is_payment_check_point")
    var isPaymentCheckPoint: Boolean? = null
) : Serializable {
    /**
     * Compares typeStr with each Type value ignoring case, so "pick up" gives PICK_UP. Null, empty
     * or unmatched strings fall back to RETURN. Because the value is lazy, it is fixed at first
     * read, and later changes to typeStr are not seen. Being declared in the body, it takes no
     * part in equals, hashCode or copy.
     */
    val type: Type by lazy {
        typeStr?.takeIf { it.isNotEmpty() }?.let { typeString ->
            Type.entries.firstOrNull { it.value.equals(typeString, ignoreCase = true) }
        } ?: Type.RETURN
    }
    /**
     * Uses the same matching as type but for Status. Null, empty or unknown strings give CREATED,
     * and "done" gives DONE. The result is likewise fixed at first read.
     */
    val status: Status by lazy {
        statusStr?.takeIf { it.isNotEmpty() }?.let { statusString ->
            Status.entries.firstOrNull { status -> status.value.equals(statusString, ignoreCase = true) }
        } ?: Status.CREATED
    }

    @Keep
    enum class Type(val value: String) : Serializable {
        /**
         * The matching uses value, not the enum name, so the JSON string must be "PICK UP" with a
         * space; "PICK_UP" would fall back to RETURN.
         */
        PICK_UP("PICK UP"),
        DROP_OFF("DROP OFF"),
        RETURN("RETURN"),
        ROUND_TRIP("ROUND TRIP"),
        END_TRIP("END TRIP")
    }

    @Keep
    enum class Status(val value: String) : Serializable {
        CREATED("CREATED"),
        COMPLETED("COMPLETED"),
        FAILED("FAILED"),
        ARRIVING("ARRIVING"),
        NEARED("NEARED"),
        ARRIVED("ARRIVED"),
        DONE("DONE")
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class ExpressDetail(
        @Json(name = "package_weight")
        var packageWeight: String? = null,

        @Json(name = "package_weight_unit")
        var packageWeightUnit: String? = null,

        @Json(name = "package_types")
        var packageTypes: List<PackageType>? = null,

        @Json(name = "package_size_info")
        var packageSizeInfo: PackageSizeInfo? = null,
    ): Serializable {
        @Keep
        @JsonClass(generateAdapter = true)
        data class PackageType(
            @Json(name = "title")
            var title: String? = null
        ): Serializable
        @Keep
        @JsonClass(generateAdapter = true)
        data class PackageSizeInfo(
            @Json(name = "title")
            var title: String? = null
        ): Serializable
    }

    companion object
}
