/*
 * Moshi maps the driver's document JSON onto these nested classes, and every field is nullable
 * with a null default, so a missing key reads as null instead of failing. Only Avatar turns its
 * raw review status into a Status enum, lazily through Status.from. The ID card, criminal record
 * and driving licence keep their statuses as raw strings. Every nested class is Serializable as
 * well, which Java serialization of a whole SupplierDocument needs.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The driver's documents and the review status of each.
 */
@JsonClass(generateAdapter = true)
data class SupplierDocument(
    @JvmField
    @Json(name = "avatar") val avatar: Avatar? = null,
    @Json(name = "id_card") val idCard: IdCard? = null,
    @Json(name = "tax_number") val taxNumber: String? = null,
    @Json(name = "criminal_record") val criminalRecord: CriminalRecord? = null,
    @Json(name = "driving_license") val drivingLicense: DrivingLicense? = null,
) : Serializable {

    /**
     * Each value equals its constant's name and is matched against the server's status string.
     */
    enum class Status(@JvmField val value: String) : Serializable {
        NEED_CHECK("NEED_CHECK"),
        APPROVED("APPROVED"),
        FAILED("FAILED");

        /**
         * A null value matches no entry, since equals(null, true) is false, so from(null) is null.
         */
        companion object {
            /** Case-insensitive; null when nothing matches. */
            fun from(value: String?): Status? = entries.find { it.value.equals(value, true) }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Avatar(
        @Json(name = "status") val statusStr: String? = null,
        @Json(name = "photo_url") val photoUrl: String? = null,
    ) : Serializable {
        /**
         * The result is worked out on first read and then cached, so "approved" gives APPROVED and
         * an unknown or null statusStr stays null; it is a body property and so plays no part in
         * equals or copy.
         */
        val status: Status? by lazy { Status.from(statusStr) }
    }

    @JsonClass(generateAdapter = true)
    data class IdCard(
        @Json(name = "number") val number: String? = null,
        @Json(name = "front_photo_url") val frontPhotoUrl: String? = null,
        @Json(name = "front_photo_status") val frontPhotoStatus: String? = null,
        @Json(name = "back_photo_url") val backPhotoUrl: String? = null,
        @Json(name = "back_photo_status") val backPhotoStatus: String? = null,
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class CriminalRecord(
        @Json(name = "photo_url") val photoUrl: String? = null,
        @Json(name = "status") val status: String? = null,
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class DrivingLicense(
        @Json(name = "photo_url") val photoUrl: String? = null,
        @Json(name = "status") val status: String? = null,
    ) : Serializable
}
