/*
 * Request body for creating a user: five required strings, four optional strings defaulting to
 * null, and a document defaulting to an empty Document, each mapped to the snake_case key in its
 * Json annotation.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequest(
        @Json(name = "full_name") val name: String,
        @Json(name = "phone_number") val phoneNumber: String,
        @Json(name = "region_code") val regionCode: String,
        @Json(name = "phone_number_code") val phoneNumberCode: String,
        @Json(name = "email") val email: String,
        @Json(name = "locale") val locale: String? = null,
        @Json(name = "city_code") val cityCode: String? = null,
        @Json(name = "country_code") val countryCode: String? = null,
        @Json(name = "language_code") val languageCode: String? = null,
        @Json(name = "document") val document: Document? = Document()
) {
    /**
     * Has no properties, so its adapter always reads and writes it as an empty JSON object.
     */
    @JsonClass(generateAdapter = true)
    class Document
}
