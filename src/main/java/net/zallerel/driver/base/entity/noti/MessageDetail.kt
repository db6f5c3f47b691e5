/*
 * Holds a message's text, color and replacements, each a nullable String read straight from the
 * JSON key of the same name.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MessageDetail (

  @Json(name = "text") val text : String?,
  @Json(name = "color") val color : String?,
  @Json(name = "replacements") val replacements : String?

):Serializable
