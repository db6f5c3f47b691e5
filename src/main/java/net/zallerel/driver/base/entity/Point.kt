/*
 * A longitude/latitude pair, both optional and null by default, mapped to JSON keys of the same
 * names.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Point(

    @Json(name = "longitude")
    val longitude: Double? = null,

    @Json(name = "latitude")
    val latitude: Double? = null,

    )
