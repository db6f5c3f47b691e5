/*
 * Holds one message record: id, a Msg body, date and wzrk_ttl as Longs, a read flag, tags, wzrk_id
 * and WzrkParams, each null when its JSON key is absent.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MessageData (

  @Json(name = "id") val id : String?,
  @Json(name = "msg") val msg : Msg?,
  @Json(name = "date") val date : Long?,
  @Json(name = "isRead") val isRead : Boolean?,
  @Json(name = "wzrk_ttl") val wzrk_ttl : Long?,
  @Json(name = "tags") val tags : List<String>?,
  @Json(name = "wzrk_id") val wzrk_id : String?,
  @Json(name = "wzrkParams") val wzrkParams : WzrkParams?

):Serializable
