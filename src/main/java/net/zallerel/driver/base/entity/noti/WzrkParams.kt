/*
 * Holds the wzrk_id, wzrk_ttl and wzrk_pivot values, each nullable, under JSON keys identical to
 * the property names, mapped by WzrkParamsJsonAdapter.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WzrkParams(
    @Json(name = "wzrk_id")
    val wzrk_id: String?,
    @Json(name = "wzrk_ttl")
    val wzrk_ttl: Long?,
    @Json(name = "wzrk_pivot")
    val wzrk_pivot: String?
) : Serializable
