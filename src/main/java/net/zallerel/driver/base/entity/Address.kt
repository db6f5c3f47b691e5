/*
 * A nullable place record that a generated Moshi adapter maps to JSON.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Address(
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "lat")
    var lat: Double? = null,
    @Json(name = "lng")
    var lng: Double? = null
) : Serializable
