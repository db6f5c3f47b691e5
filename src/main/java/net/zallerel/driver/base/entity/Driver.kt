/*
 * A serializable driver record with four nullable strings and a nullable Double rating, each
 * mapped to a snake_case JSON key and defaulting to null.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Driver(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "phone_number")
    var phoneNumber: String? = null,

    @Json(name = "picture_url")
    var pictureUrl: String? = null,

    @Json(name = "rating")
    var rating: Double? = null
) : Serializable
