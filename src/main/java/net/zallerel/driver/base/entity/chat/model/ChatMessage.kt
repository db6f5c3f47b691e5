package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ChatMessage2
import java.util.Date

/**
 * Moshi builds this class's adapter from the annotations. An absent key yields the default shown,
 * while an explicit JSON null yields null. The same holds for sended, which defaults to true only
 * when its key is missing.
 */
@JsonClass(generateAdapter = true)
data class ChatMessage(
    @Json(name = "m_id")
    val messageId: String? = null,

    @Json(name = "user_id")
    val userId: String? = null,

    @Json(name = "order_id")
    val otherId: String? = null,

    @Json(name = "app_type")
    val appType: String? = null,

    @Json(name = "msg_type")
    val msgType: String? = null,

    @Json(name = "time")
    val time: Long? = null,

    @Json(name = "from")
    val from: String? = null,

    @Json(name = "msg")
    var msg: String? = null,

    @Json(name = "translated_msg")
    val translatedMsg: String? = null,

    @Json(name = "to")
    val to: String? = null,

    @Json(name = "typing")
    val typing: Boolean? = null,

    @Json(name = "sended")
    var sended: Boolean? = true,

    @Json(name = "seen")
    val seen: Boolean? = null,

    @Json(name = "lang")
    val lang: String? = null,

    @Json(name = "tgt_lang")
    val tgtLang: String? = null,

    @Json(name = "src_lang")
    val srcLang: String? = null,

    @Json(name = "detected_lang")
    val detectedLang: String? = null

) : ChatMessage2(0) {

    /**
     * Treats time as epoch milliseconds. A missing time gives Date(0), the epoch, instead of
     * failing.
     */
    fun toDate(): Date = Date(time ?: 0)

}
