/*
 * Reads and writes MediaResponse JSON for Moshi. fromJson matches keys against options, skips
 * unknown ones, and clears one mask bit for each known key it reads. A mask of -8 means all three
 * keys arrived and the plain constructor is used. Otherwise the cached reflective defaults
 * constructor gets the mask and fills the absent fields.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaResponse>() {

    /**
     * These indexes 0, 1 and 2 map to url, key and link in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "key",
        "link"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Volatile so a constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MediaResponse>? = null

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(MediaResponse)") }
    }

    override fun fromJson(reader: JsonReader): MediaResponse {
        var url: String? = null
        var key: String? = null
        var link: String? = null

        // Bits cleared for every property present in the JSON
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here still clears the bit, so url is null by reading rather than by
                // default.
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // A name not in options gives -1, and the name and its value are consumed so
                    // the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // Example: a body with key and link but no url clears bits 2 and 4, which leaves -7. That
        // value is not -8, so the defaults constructor fills url.
        return if (mask1 == -8) {
            MediaResponse(url, key, link)
        } else {
            (constructorRef ?: MediaResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(url, key, link, mask1, null)
        }
    }

    /**
     * A null value is rejected, because only nullSafe wrapping writes a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MediaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the order url, key, link.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
