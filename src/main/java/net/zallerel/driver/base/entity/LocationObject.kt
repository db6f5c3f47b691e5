/*
 * Holds one location fix (position, speed, bearing, accuracies, time) together with driver status,
 * vehicle and addon/service lists. Moshi reads and writes it as JSON through a generated adapter,
 * and `@Json` maps snake_case keys such as `stop_accept` to the camelCase properties.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * When a key is absent, Moshi uses the constructor default, so a missing `timeDelta` becomes 1.0
 * and missing lists become empty. An explicit JSON null fails for `timeDelta` and the four lists
 * because their types are non-nullable.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocationObject(
    @Json(name = "lat") var lat: Double? = 0.0,
    @Json(name = "lng") var lng: Double? = 0.0,
    @Json(name = "speed") var speed: Float? = 0f,
    @Json(name = "bearing") var bearing: Float? = 0f,
    @Json(name = "horizontalAcc") var horizontalAcc: Float? = 0f,
    @Json(name = "time") var time: String? = "",
    @Json(name = "timeDelta") var timeDelta: Float = 1.0f,
    @Json(name = "speedAcc") var speedAcc: Float? = 0f,
    @Json(name = "bearingAcc") var bearingAcc: Float? = 0f,
    @Json(name = "verticalAcc") var verticalAcc: Float? = 0f,
    @Json(name = "status") var status: String? = null,
    @Json(name = "stop_accept") var stopAccept: Boolean? = null,
    @Json(name = "vehicle_model") var vehicleModel: String? = null,
    @Json(name = "sap_contract_type") var sapContractType: String? = null,
    @Json(name = "enabled_addons") var enabledAddons: List<String> = arrayListOf(),
    @Json(name = "available_addons") var availableAddons: List<String> = arrayListOf(),
    @Json(name = "enabled_services") var enabledServices: List<String> = arrayListOf(),
    @Json(name = "available_services") var availableServices: List<String> = arrayListOf()
) : Serializable
