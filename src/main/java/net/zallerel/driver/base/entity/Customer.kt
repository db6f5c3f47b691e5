/*
 * A serializable customer record whose four nullable strings map to snake_case keys; every
 * property defaults to null.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Customer(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "customer_id")
    var customerId: String? = null,

    @Json(name = "phone_number")
    var phoneNumber: String? = null
) : Serializable
