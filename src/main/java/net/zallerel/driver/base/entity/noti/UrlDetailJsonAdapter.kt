/*
 * Converts UrlDetail to and from a JSON object whose only known key is android, passing that value
 * to the DeviceUser adapter that Moshi supplies. fromJson ignores every other key, so an empty
 * object {} yields UrlDetail(android = null), and toJson always writes the android name before
 * letting the nested adapter write the value.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UrlDetailJsonAdapter(moshi: Moshi) : JsonAdapter<UrlDetail>() {
    private val options = JsonReader.Options.of("android")
    private val nullableDeviceUserAdapter =
        moshi.adapter<DeviceUser?>(DeviceUser::class.java, emptySet(), "android")
    /**
     * Capacity 31 equals the string's length: 20 plus 11 for (UrlDetail).
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(UrlDetail)") }

    @Throws(IOException::class) override fun fromJson(reader: JsonReader): UrlDetail? {
        var android: DeviceUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableDeviceUserAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlDetail(
            android = android
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UrlDetail?) {
        // Only wrapping this adapter with nullSafe() lets a null UrlDetail be written as JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableDeviceUserAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
