package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Defaults are 0 and empty strings, not null, and apply only when a key is absent. An explicit
 * JSON null still yields null, so callers must check. Serializable works because every property is
 * an Int or a String.
 */
@JsonClass(generateAdapter = true)
data class CountryData
/**
 * Usage: Country model
 * @param id - id of country
 * @param countryCode - country code
 * @param phoneCode - phone code
 * @param countryName -country name
 * @param flag - flag image
 * @param defaultLanguage - default language
 */(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "country_code")
    val countryCode: String? = "",
    @Json(name = "phone_code")
    val phoneCode: String? = "",
    @Json(name = "country_name")
    val countryName: String? = "",
    @Json(name = "flag")
    val flag: String? = "",
    @Json(name = "default_language")
    val defaultLanguage: String? = "",
    @Json(name = "hotline")
    val hotline: String? = "",
    @Json(name = "terms_conditions")
    val termsConditions: String? = "",
    @Json(name = "permission_guideline_url")
    val permissionGuidelineUrl: String? = "",
    @Json(name = "onboarding_guideline_url")
    val onboardingGuidelineUrl: String? = ""
) : Serializable
