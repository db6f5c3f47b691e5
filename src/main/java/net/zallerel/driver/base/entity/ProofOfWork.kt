/*
 * A mutable photo string with lat and lng also kept as strings, all nullable and null by default.
 * It is Java-serializable, and @Keep keeps code shrinking from removing it.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class ProofOfWork(

    @Json(name = "photo")
    var photo: String? = null,

    @Json(name = "lat")
    var lat: String? = null,

    @Json(name = "lng")
    var lng: String? = null,

    ): Serializable
