/*
 * Converts CancelReasonResponse to and from JSON. "data" goes through the constructor, while
 * "code" and "message" are BaseResponse properties assigned on the built object afterwards.
 * fromJson tracks data with a one-bit mask and the other two with separate flags, and toJson
 * writes all three keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelReasonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelReasonResponse>() {

    private val options = JsonReader.Options.of("data", "code", "message")

    private val nullableListOfCancelReasonAdapter = moshi.adapter<List<CancelReason>?>(Types.newParameterizedType(List::class.java, CancelReason::class.java), emptySet(), "data")

    /**
     * Shared by both code and message.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<CancelReasonResponse>? = null

    override fun fromJson(reader: JsonReader): CancelReasonResponse {
        reader.beginObject()
        var mask = -1
        var data: List<CancelReason>? = null
        var code: String? = null
        var message: String? = null
        // These keys use flags instead of mask bits because they are not constructor parameters.
        // An absent key leaves whatever value BaseResponse gives the property.
        var codeIsSet = false
        var messageIsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfCancelReasonAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeIsSet = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageIsSet = true
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "data" was read, even as null, so the constructor receives it directly.
        // Otherwise the cached defaults constructor supplies the empty-list default. For example,
        // {"code":"x"} keeps mask -1 and yields an empty list with code "x".
        val baseResult = if (mask == 0xfffffffe.toInt()) {
            CancelReasonResponse(data)
        } else {
            val constructorRef = this.constructorRef ?: CancelReasonResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(data, mask, null)
        }
        // Assigned only after construction, and only when the key was present in the input.
        if (codeIsSet) {
            baseResult.code = code
        }
        if (messageIsSet) {
            baseResult.message = message
        }
        return baseResult
    }

    override fun toJson(writer: JsonWriter, value_: CancelReasonResponse?) {
        // A null value throws, so wrap the adapter with nullSafe() for nullable input.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableListOfCancelReasonAdapter.toJson(writer, value_.data)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(CancelReasonResponse)") }
}
