/*
 * Request body holding an optional location, a photo list and an upload list; the uploads property
 * is bound to the singular JSON key "upload".
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofOfWorkParamRequest(
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "photos") val photos: List<String>? = null,
    @Json(name = "upload") val uploads: List<String>? = null
)
