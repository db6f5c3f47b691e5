/*
 * Holds a package string and a string list, each defaulting to an empty value when its JSON key is
 * missing.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstalledPackagesConfig(
    @Json(name = "installed_packages_android") val installedPackages: String? = "",
    @Json(name = "data") val data: List<String>? = ArrayList()
)
