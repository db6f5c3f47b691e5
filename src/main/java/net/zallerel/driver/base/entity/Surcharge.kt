/*
 * Moshi reads one surcharge type from JSON, with its unit details nested in UnitInfo; all fields
 * default to null, so absent keys leave nulls.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A surcharge type the driver can add to an order's fee.
 */
@JsonClass(generateAdapter = true)
data class Surcharge(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "data_type") val dataType: String? = null,
    @Json(name = "name_display") val nameDisplay: String? = null,
    @Json(name = "unit_info") val unitInfo: UnitInfo? = null,
) : Serializable {

    /**
     * It is Serializable because serializing a Surcharge also writes its unitInfo.
     */
    @JsonClass(generateAdapter = true)
    data class UnitInfo(
        @Json(name = "group") val group: String? = null,
        @Json(name = "unit") val unit: String? = null,
        @Json(name = "unit_display") val unitDisplay: String? = null,
    ) : Serializable
}
