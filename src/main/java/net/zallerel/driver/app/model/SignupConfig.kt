/*
 * Holds a single sign-up flag read from JSON, false when absent.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupConfig(
    @Json(name = "enableSignup")
    val enableSignup: Boolean = false
)
