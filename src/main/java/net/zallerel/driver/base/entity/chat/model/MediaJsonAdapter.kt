/*
 * Converts Media to and from JSON through Moshi, using the keys url, key, status and resize_list;
 * status maps to the code property. fromJson clears one mask bit for each key it reads. When all
 * four keys were present it uses the primary constructor; otherwise it uses the cached reflective
 * defaults constructor, so missing keys take the defaults declared in Media. toJson writes all
 * four keys in options order.
 */
package net.zallerel.driver.base.entity.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Media>() {
    /**
     * This order defines the case numbers in fromJson: 0 is url, 1 is key, 2 is status and 3 is
     * resize_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "key", "status",
        "resize_list")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Uses the boxed Int type so that a JSON null status is read as a null code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    /**
     * Holds the reflective defaults constructor after its first lookup so later calls skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Media)"

    override fun fromJson(reader: JsonReader): Media {
        var url: String? = null
        var key: String? = null
        var code: Int? = null
        var resizeList: String? = null

        // A cleared bit marks a constructor parameter read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFE, 0xFFFFFFFD, 0xFFFFFFFB and 0xFFFFFFF7 each clear one bit, 0
                    // through 3, matching the parameter position.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    resizeList = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        val instance: Media
        // 0xFFFFFFF0 means bits 0 to 3 are all cleared, so every key was read. For example,
        // {"url":"a","status":200} leaves mask0 at 0xFFFFFFFA, so the reflective path runs and key
        // and resizeList take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            instance = Media(
                url,
                key,
                code,
                resizeList,
            )
        } else {
            // The extra Int carries mask0, in which a set bit selects the default, and the marker
            // slot takes null; the constructor is fetched once and then reused from
            // constructorRef.
            instance =
                (this.constructorRef ?: run {
                    val cachedConstructor =
                        Media::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    
                    constructorRef = cachedConstructor
                    
                    cachedConstructor
                })
                    .newInstance(
                        url,
                        key,
                        code,
                        resizeList,
                        mask0,
                        null,
                    )
        }

        return instance
    }

    /**
     * A null Media throws. Null fields are handed to the writer, whose serializeNulls setting
     * decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("resize_list")
        nullableStringAdapter.toJson(writer, value_.resizeList)
        writer.endObject()
    }
}
