/*
 * Converts ChatMessage objects to and from JSON with Moshi, mapping snake_case keys such as
 * order_id onto the model's properties. fromJson reads keys in any order into local variables and
 * records in a bit mask which of the 17 constructor parameters were present. When all were present
 * it calls the primary constructor; otherwise it calls Kotlin's defaults constructor, which it
 * finds by reflection and caches. Four boolean flags and statusMessage are not constructor
 * arguments, so they are set on the built instance afterwards. toJson writes the same keys back
 * from the same properties.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessage>() {
    /**
     * The index order here is the contract with fromJson. selectName returns the position of a
     * matched key, so case 0 is m_id, case 2 is order_id and case 21 is statusMessage. Inserting
     * or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "m_id", "user_id", "order_id", "app_type", "msg_type", "time", "from", "msg",
            "translated_msg", "to", "typing", "sended", "seen", "lang", "tgt_lang", "src_lang",
            "detected_lang", "isLoading", "isShowAvatar", "isShowStatus", "isShowTime", "statusMessage"
        )

    /**
     * One adapter serves every String? property; the trailing name is only used in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * Uses the boxed Long type so that a JSON null for time is read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    /**
     * Uses the boxed Boolean type so that typing, sended and seen can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "typing")

    /**
     * Adapter for the primitive boolean type, used for the four display flags, which must not be
     * null when present.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLoading")

    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessage)"

    /**
     * Keys not in options are skipped, and a repeated key keeps its last value. A missing key
     * leaves its local null until the constructor choice below decides whether the declared
     * default applies.
     */
    override fun fromJson(reader: JsonReader): ChatMessage {
        var messageId: String? = null
        var userId: String? = null
        var otherId: String? = null
        var appType: String? = null
        var msgType: String? = null
        var time: Long? = null
        var from: String? = null
        var msg: String? = null
        var translatedMsg: String? = null
        var to: String? = null
        var typing: Boolean? = null
        var sended: Boolean? = null
        var seen: Boolean? = null
        var lang: String? = null
        var tgtLang: String? = null
        var srcLang: String? = null
        var detectedLang: String? = null

        // Not a constructor argument; it is copied to instance.url only when its key appeared, as
        // tracked by mask1.
        var statusMessage: String? = null

        // These stay null unless read, so when a key is absent the matching property on the built
        // instance keeps its own value.
        var isLoading: Boolean? = null
        var isShowAvatar: Boolean? = null
        var isShowStatus: Boolean? = null
        var isShowTime: Boolean? = null

        // A cleared bit in mask0 marks a constructor parameter read from JSON;
        // mask1 records whether statusMessage was present.
        var mask0 = -1
        var mask1 = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both the name and its value are
            // skipped to keep the reader aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    // Each case clears the bit for its parameter position. For a body holding only
                    // m_id and time, mask0 ends as 0xFFFFFFDE (bits 0 and 5 cleared), which is not
                    // the all-present value tested after the loop.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    otherId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    appType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    msgType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    time = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    translatedMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    typing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    sended = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    seen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    tgtLang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    srcLang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    detectedLang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    // These flags clear no mask bit because they are assigned after construction.
                    // An explicit JSON null throws through Util.unexpectedNull instead of falling
                    // back to the instance's value.
                    isLoading = booleanAdapter.fromJson(reader)
                    if (isLoading == null) {
                        throw Util.unexpectedNull("isLoading", "isLoading", reader)
                    }
                }
                18 -> {
                    isShowAvatar = booleanAdapter.fromJson(reader)
                    if (isShowAvatar == null) {
                        throw Util.unexpectedNull("isShowAvatar", "isShowAvatar", reader)
                    }
                }
                19 -> {
                    isShowStatus = booleanAdapter.fromJson(reader)
                    if (isShowStatus == null) {
                        throw Util.unexpectedNull("isShowStatus", "isShowStatus", reader)
                    }
                }
                20 -> {
                    isShowTime = booleanAdapter.fromJson(reader)
                    if (isShowTime == null) {
                        throw Util.unexpectedNull("isShowTime", "isShowTime", reader)
                    }
                }
                21 -> {
                    statusMessage = nullableStringAdapter.fromJson(reader)
                    // Sets a bit rather than clearing one. An explicit null is therefore still
                    // copied to url, while an absent key leaves url untouched.
                    mask1 = mask1 or 0x00000001
                }
            }
        }
        reader.endObject()

        val instance: ChatMessage
        // 0xFFFE0000 has bits 0 to 16 cleared, meaning all 17 parameters came from JSON. No
        // default is needed, so the primary constructor is called directly and reflection is
        // skipped.
        if (mask0 == 0xfffe0000.toInt()) {
            instance = ChatMessage(
                messageId, userId, otherId, appType, msgType, time, from, msg, translatedMsg, to,
                typing, sended, seen, lang, tgtLang, srcLang, detectedLang
            )
        } else {
            // Otherwise the Kotlin-generated defaults constructor is used. Its extra Int takes
            // mask0, where a set bit makes that parameter use its declared default, and null fills
            // the marker slot. With the 0xFFFFFFDE example, only messageId and time keep the
            // values that were read.
            instance =
                (this.constructorRef ?: run {
                    val cachedConstructor =
                        ChatMessage::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Long::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    
                    // Stored so that getDeclaredConstructor normally runs only for the first
                    // message that lacks a key.
                    constructorRef = cachedConstructor
                    
                    cachedConstructor
                })
                    .newInstance(
                        messageId,
                        userId,
                        otherId,
                        appType,
                        msgType,
                        time,
                        from,
                        msg,
                        translatedMsg,
                        to,
                        typing,
                        sended,
                        seen,
                        lang,
                        tgtLang,
                        srcLang,
                        detectedLang,
                        mask0,
                        null
                    )
        }

        // Applied after construction because these are not constructor parameters; a null local
        // means the key was absent, and the current value is kept. JSON isLoading feeds isSent,
        // isShowAvatar feeds isVisible, isShowStatus feeds isPending and isShowTime feeds isRead.
        instance.isSent = isLoading ?: instance.isSent
        instance.isVisible = isShowAvatar ?: instance.isVisible
        instance.isPending = isShowStatus ?: instance.isPending
        instance.isRead = isShowTime ?: instance.isRead
        if ((mask1 and 0x00000001) != 0) {
            instance.url = statusMessage
        }

        return instance
    }

    /**
     * Writes keys in the same order as options, using the same adapters, so each name read by
     * fromJson is written from the same property. Null values go to JsonWriter, whose
     * serializeNulls setting decides whether the key is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m_id")
        nullableStringAdapter.toJson(writer, value_.messageId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.otherId)
        writer.name("app_type")
        nullableStringAdapter.toJson(writer, value_.appType)
        writer.name("msg_type")
        nullableStringAdapter.toJson(writer, value_.msgType)
        writer.name("time")
        nullableLongAdapter.toJson(writer, value_.time)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("translated_msg")
        nullableStringAdapter.toJson(writer, value_.translatedMsg)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("typing")
        nullableBooleanAdapter.toJson(writer, value_.typing)
        writer.name("sended")
        nullableBooleanAdapter.toJson(writer, value_.sended)
        writer.name("seen")
        nullableBooleanAdapter.toJson(writer, value_.seen)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("tgt_lang")
        nullableStringAdapter.toJson(writer, value_.tgtLang)
        writer.name("src_lang")
        nullableStringAdapter.toJson(writer, value_.srcLang)
        writer.name("detected_lang")
        nullableStringAdapter.toJson(writer, value_.detectedLang)
        // The four flags and url are written from properties set outside the constructor, matching
        // the step in fromJson that runs after construction.
        writer.name("isLoading")
        booleanAdapter.toJson(writer, value_.isSent)
        writer.name("isShowAvatar")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.name("isShowStatus")
        booleanAdapter.toJson(writer, value_.isPending)
        writer.name("isShowTime")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
