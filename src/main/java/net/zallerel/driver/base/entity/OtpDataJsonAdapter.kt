/*
 * Converts OtpData to and from a JSON object with the keys otp and remaining. fromJson reads the
 * keys in any order and records which ones it saw in a bit mask. The mask then picks either the
 * plain constructor or Kotlin's defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes both keys back.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class OtpDataJsonAdapter(moshi: Moshi) : JsonAdapter<OtpData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("otp", "remaining")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "otp"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "remaining"
    )

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "OtpData" + ")")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OtpData {
        var otp: String? = null
        var remaining: Int = 0
        // Every bit starts set, and reading a key clears its bit (otp is bit 0, remaining is bit
        // 1). A bit still set after the loop marks a parameter that must take its declared
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    // A JSON null here is rejected with a data error naming remaining, because the
                    // property is a non-null Int.
                    remaining = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remaining", "remaining", reader
                        )
                    mask0 = mask0 and 0x0002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two values are equal only when both low bits are cleared, meaning both keys were
        // present. Example: {"otp":"1"} leaves mask0 at 0xfffffffe, so the defaults constructor
        // runs and remaining takes its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            OtpData(otp, remaining)
        } else {
            val localConstructor: Constructor<OtpData> = this.constructorRef
                ?: OtpData::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(otp, remaining, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OtpData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value.otp)
        writer.name("remaining")
        intAdapter.toJson(writer, value.remaining)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<OtpData>? = null
}
