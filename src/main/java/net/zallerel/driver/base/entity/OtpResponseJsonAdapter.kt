/*
 * Reads and writes OtpResponse as a JSON object with the keys data, code and message. data goes
 * through the constructor. code and message are properties of the base type, so they are assigned
 * after construction and only when their keys appeared. toJson emits all three names, and whether
 * null values survive depends on the writer's serializeNulls setting.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class OtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OtpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")
    private val nullableOtpDataAdapter: JsonAdapter<OtpData?> = moshi.adapter(OtpData::class.java,
        emptySet(), "data"
    )

    /**
     * This adapter is shared by code and message, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "code"
    )

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "OtpResponse" + ")")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OtpResponse {
        var data: OtpData? = null
        var code: String? = null
        var message: String? = null
        // These flags record whether each key was present. An absent code or message keeps the
        // value the object was built with, while an explicit JSON null still overwrites it with
        // null.
        var isOpenApi: Boolean = false
        var isMessage: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null data key leaves data null. No mask is needed because data has
                // no default.
                0 -> data = nullableOtpDataAdapter.fromJson(reader)
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    isOpenApi = true
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    isMessage = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtpResponse(
            data = data
        ).also {
            if (isOpenApi) {
                it.code = code
            }
            if (isMessage) {
                it.message = message
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OtpResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("data")
        nullableOtpDataAdapter.toJson(writer, value.data)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
