/*
 * Holds one chat message as read from and written to JSON, with each property bound to its
 * snake_case key through @Json; the order_id key fills otherId.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ChatMessage2
import java.util.Date

@JsonClass(generateAdapter = true)
data class ChatMessage(
    @JvmField
    @Json(name = "m_id")
    val messageId: String? = null,

    @JvmField
    @Json(name = "user_id")
    val userId: String? = null,

    @JvmField
    @Json(name = "order_id")
    val otherId: String? = null,

    @JvmField
    @Json(name = "app_type")
    val appType: String? = null,

    @JvmField
    @Json(name = "msg_type")
    val msgType: String? = null,

    @JvmField
    @Json(name = "time")
    val time: Long? = null,

    @JvmField
    @Json(name = "from")
    val from: String? = null,

    @JvmField
    @Json(name = "msg")
    var msg: String? = null,

    @JvmField
    @Json(name = "translated_msg")
    val translatedMsg: String? = null,

    @JvmField
    @Json(name = "to")
    val to: String? = null,

    @JvmField
    @Json(name = "typing")
    val typing: Boolean? = null,

    @JvmField
    @Json(name = "sended")
    var sended: Boolean? = true,

    @JvmField
    @Json(name = "seen")
    val seen: Boolean? = null,

    @JvmField
    @Json(name = "lang")
    val lang: String? = null,

    @JvmField
    @Json(name = "tgt_lang")
    val tgtLang: String? = null,

    @JvmField
    @Json(name = "src_lang")
    val srcLang: String? = null,

    @JvmField
    @Json(name = "detected_lang")
    val detectedLang: String? = null

) : ChatMessage2(0) {

    /**
     * time is read as milliseconds since the epoch, and a null time yields Date(0), the epoch
     * itself.
     */
    fun toDate(): Date = Date(time ?: 0)

    /** Whether the server took the message (the adapter's name for [sended]). */
    val isSended: Boolean? get() = sended

}
