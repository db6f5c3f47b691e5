/*
 * Holds title text, color and replacements strings, each nullable, which TitleJsonAdapter reads
 * from and writes to JSON objects.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Title(
    @Json(name = "text")
    val text: String?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "replacements")
    val replacements: String?
) : Serializable
