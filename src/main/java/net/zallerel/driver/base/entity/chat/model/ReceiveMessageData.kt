/*
 * Holds one incoming chat event decoded from JSON by Moshi. Every field is nullable and defaults
 * to null, except etype, which defaults to "chat" when its key is absent.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveMessageData(
    @Json(name = "id") val id: String?=null,
    @Json(name = "etype") val etype: String?="chat",
    @Json(name = "ename") val name: String? =null,
    @Json(name = "error") val error: Error? =null,
    @Json(name = "epayload") val payload: ChatMessage? =null,
    @Json(name = "equickmessage") val equickMessage: List<String>?=null,
    @Json(name = "ejoin") val ejoin: List<ChatMessage>?=null
)
