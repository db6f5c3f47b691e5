/*
 * Holds one media entry's key, URL, poster, filename, processing flag and content type, each
 * nullable so a missing JSON key simply reads as null.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Media (

  @Json(name = "key") val key : String?,
  @Json(name = "url") val url : String?,
  @Json(name = "poster") val poster : String?,
  @Json(name = "filename") val filename : String?,
  @Json(name = "processing") val processing : Boolean?,
  @Json(name = "content_type") val contentType : String?

):Serializable
