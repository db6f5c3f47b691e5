/*
 * Mutable, Java-Serializable holder of six nullable strings (customer, driver and order ids,
 * service type, vehicle, order status) mapped to snake_case JSON keys, all defaulting to null.
 * @Keep stops code shrinking from removing or renaming it.
 */
package net.zallerel.driver.app.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class RateParam(
        @Json(name = "customer_id")
        var customerId: String? = null,
        @Json(name = "driver_id")
        var driverId: String? = null,
        @Json(name = "order_id")
        var orderId: String? = null,
        @Json(name = "service_type")
        var serviceType: String? = null,
        @Json(name = "vehicle")
        var vehicle: String? = null,
        @Json(name = "order_status")
        var orderStatus: String? = null,
) : Serializable
