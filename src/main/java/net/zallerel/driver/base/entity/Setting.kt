package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The driver's settings. status is the raw working mode from the server; status() and type() read
 * it as enums.
 */
@JsonClass(generateAdapter = true)
data class Setting(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "auto_accept") var autoAccept: Boolean? = null,
    @Json(name = "stop_accept") var stopAccept: Boolean? = null,
    @Json(name = "addons") val addons: SettingAddon? = null,
    @Json(name = "services") val services: SettingService? = null,
    @Json(name = "favorite_destination") val favoriteDestination: FavoriteDestination? = null,
    @Json(name = "capacity") val capacity: Capacity? = null,
    @Json(name = "vehicle") val vehicle: Vehicle? = null,
    @Json(name = "cash_delivery") val cashDelivery: CashDelivery? = null,
    @Json(name = "updated_at") val updatedAt: Long? = null,
) {

    /** The raw status under the name the status switch uses. */
    var workingMode: String?
        get() = status
        set(value) {
            status = value
        }

    /** The services part under the name the setting screen reads. */
    val service: SettingService? get() = services

    /** The add-ons part under the name the setting screen reads. */
    val addon: SettingAddon? get() = addons

    /** The favourite destination quota under the name the setting screen reads. */
    val favorite: FavoriteDestination? get() = favoriteDestination

    fun type(): Type = Type.entries.find { it.code.equals(status, true) } ?: Type.OFFLINE

    /** An online driver looking for trips toward the favourite destination shows FIND_TRIP. */
    fun status(): Status = when (type()) {
        Type.OFFLINE -> Status.OFFLINE
        Type.IN_TRIP -> Status.IN_TRIP
        Type.ONLINE -> if (favoriteDestination?.enable == true) Status.FIND_TRIP else Status.ONLINE
    }

    enum class Type(val code: String) {
        OFFLINE("OFFLINE"),
        ONLINE("ONLINE"),
        IN_TRIP("IN_TRIP");
    }

    enum class Status(val code: String) {
        OFFLINE("OFFLINE"),
        ONLINE("ONLINE"),
        IN_TRIP("IN_TRIP"),
        FIND_TRIP("ONLINE");
    }

    @JsonClass(generateAdapter = true)
    data class SettingAddon(
        @Json(name = "enable") val enable: List<AddonDetail>? = null,
        @Json(name = "available") val available: List<AddonDetail>? = null,
    ) {
        /** Every add-on the driver may use. */
        val addons: List<AddonDetail>? get() = available

        /** The add-ons switched on. */
        val defaultAddons: List<AddonDetail>? get() = enable
    }

    @JsonClass(generateAdapter = true)
    data class SettingService(
        @Json(name = "enable") val enable: List<ServiceDetail>? = null,
        @Json(name = "available") val available: List<ServiceDetail>? = null,
    ) {
        /** Every service the driver may run. */
        val services: List<ServiceDetail>? get() = available

        /** The services switched on. */
        val defaultServices: List<ServiceDetail>? get() = enable
    }

    @JsonClass(generateAdapter = true)
    data class FavoriteDestination(
        @Json(name = "enable") var enable: Boolean? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "lat") val lat: Double? = null,
        @Json(name = "lng") val lng: Double? = null,
        @Json(name = "used") val used: Int? = null,
        @Json(name = "max_use") val maxUse: Int? = null,
    ) {
        /** Times used, as the setting row shows it. */
        val text: Int? get() = used

        /** Times allowed. */
        val count: Int? get() = maxUse
    }

    @JsonClass(generateAdapter = true)
    data class CashDelivery(
        @Json(name = "value") val value: Double? = null,
        @Json(name = "display_value") val displayValue: String? = null,
        @Json(name = "updated_at") val updatedAt: Long? = null,
        @Json(name = "daily_update") val dailyUpdate: Boolean? = null,
    ) {
        /** The cash limit as shown to the driver. */
        val label: String? get() = displayValue

        /** Whether the driver asked to be reminded daily: the home screen then shows the COD sheet once a day. */
        val allowed: Boolean? get() = dailyUpdate
    }
}
