/*
 * Describes one payment method from JSON: its identifiers, a name and name key, logo and
 * background URLs, category and numeric display status. Every field is nullable; createdAt and
 * updatedAt default to an empty string, not null. Serializable permits Java serialization.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentCode(
    @Json(name = "id") val id: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "name_key") val nameKey: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "background_url") val backgroundUrl: String? = null,
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "updated_at") val updatedAt: String? = "",
    @Json(name = "category_type") val categoryType: String? = null,
    @Json(name = "display_status") val displayStatus: Int? = null
): Serializable {

}
