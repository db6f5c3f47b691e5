/*
 * Converts Path.ExpressDetail.PackageSizeInfo to and from a JSON object whose only known key is
 * title. fromJson records in bit 0 of a mask whether title appeared. It uses the primary
 * constructor when title appeared, and the cached default-argument constructor when it did not.
 * toJson always writes the one key.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Path_ExpressDetail_PackageSizeInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Path.ExpressDetail.PackageSizeInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "title"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(Path.ExpressDetail.PackageSizeInfo)"

    override fun fromJson(reader: JsonReader): Path.ExpressDetail.PackageSizeInfo {
        var title: String? = null
        // Bit 0 stays set unless title is read. A title of JSON null still clears the bit, so an
        // explicit null is passed through as null, while an absent title takes the class default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: the primary constructor can be used directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            // This branch is taken only when mask0 equals 0xfffffffe, which means bit 0 was
            // cleared by reading title.
            Path.ExpressDetail.PackageSizeInfo(
                    title = title
            )
        } else {
            // Missing fields take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Path.ExpressDetail.PackageSizeInfo> =
                this.constructorRef
                    ?: Path.ExpressDetail.PackageSizeInfo::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: the input {} leaves mask0 at -1, so this path runs. The set bit 0 tells the
            // constructor to give title its declared default, and the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    title,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws when given null instead of writing a JSON null. A non-null value is written as an
     * object containing title.
     */
    override fun toJson(writer: JsonWriter, value_: Path.ExpressDetail.PackageSizeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Holds the reflected constructor after first use. Concurrent first calls may each look it up,
     * and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<Path.ExpressDetail.PackageSizeInfo>? = null
}
