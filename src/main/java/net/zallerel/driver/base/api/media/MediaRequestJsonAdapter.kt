/*
 * Reads and writes MediaRequest JSON for Moshi. fromJson walks the object once and keeps each
 * known value. Each key it finds clears one bit of a mask. When every key was found, it calls the
 * plain constructor. Otherwise it calls the defaults constructor, found by reflection and cached,
 * with the mask so absent fields take their defaults.
 */
package net.zallerel.driver.base.api.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MediaRequest>() {

    /**
     * The list order fixes the indexes that selectName returns, and the when branches depend on
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "folders",
        "filename",
        "is_public"
    )

    /**
     * One nullable String adapter serves all three properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "folders")

    @Volatile
    private var constructorRef: Constructor<MediaRequest>? = null

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(MediaRequest)") }
    }

    override fun fromJson(reader: JsonReader): MediaRequest {
        var folders: String? = null
        var filename: String? = null
        var isPublic: String? = null

        // Bits cleared for every property present in the JSON
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    folders = nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit: 1 for folders, 2 for filename, 4 for
                    // is_public.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    filename = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    isPublic = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // An unknown key is skipped along with its value, and the mask stays
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // With only filename present the mask is -1 and not 2, which gives -3, not -8. Bits 1 and
        // 4 stay set, so folders and isPublic take their defaults.
        return if (mask1 == -8) {
            MediaRequest(folders, filename, isPublic)
        } else {
            (constructorRef ?: MediaRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
                .newInstance(folders, filename, isPublic, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys in fixed order, passing null properties to the string adapter as
        // null.
        writer.beginObject()
        writer.name("folders")
        nullableStringAdapter.toJson(writer, value_.folders)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("is_public")
        nullableStringAdapter.toJson(writer, value_.isPublic)
        writer.endObject()
    }
}
