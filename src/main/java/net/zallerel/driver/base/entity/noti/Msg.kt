/*
 * Holds a message body's bg, type and orientation strings, an enableTags flag and a Content list,
 * each null when its JSON key is absent.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Msg (

  @Json(name = "bg") val bg : String?,
  @Json(name = "type") val type : String?,
  @Json(name = "enableTags") val enableTags : Boolean?,
  @Json(name = "orientation") val orientation : String?,
  @Json(name = "content") val content : List<Content>?

):Serializable
