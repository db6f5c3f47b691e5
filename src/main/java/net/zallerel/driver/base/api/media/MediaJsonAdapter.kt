/*
 * Converts Media to and from JSON with Moshi. fromJson reads the three keys in any order, skips
 * unknown keys and marks the keys it saw in a bit mask. That mask chooses between the plain
 * constructor and the Kotlin defaults constructor, which is found by reflection and cached. toJson
 * always writes all three keys.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {

    /**
     * selectName returns the index in this list, so branches 0, 1 and 2 must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "key", "resize_list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Set on the first pass through the defaults path and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(Media)") }
    }

    override fun fromJson(reader: JsonReader): Media {
        var key: String? = null
        var link: String? = null
        var url: String? = null

        // Bits cleared for every property present in the JSON
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    // The resize_list value goes into the third constructor slot, resizeList.
                    link = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its value
                    // are both dropped.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were present. If only url was
        // read, the mask is -2 and the defaults constructor fills key and resizeList.
        return if (mask1 == -8) {
            Media(url, key, link)
        } else {
            (constructorRef ?: Media::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(url, key, link, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("resize_list")
        nullableStringAdapter.toJson(writer, value_.resizeList)
        writer.endObject()
    }
}
