/*
 * Converts Url to and from a JSON object holding one android key whose value goes to the UrlDetail
 * adapter obtained from Moshi, so reading {"android":{"android":...}} passes through both adapters
 * in turn. Keys other than android are skipped when reading, and writing always emits the android
 * name followed by the nested value.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Url>() {
    private val options = JsonReader.Options.of("android")
    private val nullableUrlDetailAdapter =
        moshi.adapter<UrlDetail?>(UrlDetail::class.java, emptySet(), "android")
    /**
     * Capacity 25 matches the 25 characters appended.
     */
    override fun toString(): String =
        buildString(25) { append("GeneratedJsonAdapter(Url)") }

    @Throws(IOException::class) override fun fromJson(reader: JsonReader): Url? {
        var android: UrlDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableUrlDetailAdapter.fromJson(reader)
                }

                -1 -> {
                    // skipName must come before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Url(
            android = android
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableUrlDetailAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
