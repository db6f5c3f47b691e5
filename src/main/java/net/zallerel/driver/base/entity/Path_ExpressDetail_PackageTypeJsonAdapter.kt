/*
 * Converts Path.ExpressDetail.PackageType to and from a JSON object keyed only by title. fromJson
 * clears bit 0 of a mask when title appears, then builds the object with the primary constructor.
 * If title was absent, it uses the cached default-argument constructor instead so that the class
 * default applies. toJson always writes the single key.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Path_ExpressDetail_PackageTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Path.ExpressDetail.PackageType>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "title"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(Path.ExpressDetail.PackageType)"

    override fun fromJson(reader: JsonReader): Path.ExpressDetail.PackageType {
        var title: String? = null
        // The mask starts with every bit set. Reading title clears bit 0 even if its value is JSON
        // null, so null and absent lead to different constructors.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised names, and whatever values follow them, are skipped.
                    reader.skipValue()
                }
                0 -> {
                    // A repeated title replaces the earlier value.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: the primary constructor can be used directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            // This branch runs when mask0 equals 0xfffffffe, meaning title was present in the
            // input.
            Path.ExpressDetail.PackageType(
                    title = title
            )
        } else {
            // Missing fields take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Path.ExpressDetail.PackageType> =
                this.constructorRef
                    ?: Path.ExpressDetail.PackageType::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: {"other":1} skips the unknown key and leaves mask0 at -1. The set bit 0
            // then makes this constructor use the default for title, and the final null fills the
            // marker argument.
            localConstructor.newInstance(
                    title,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null argument throws instead of producing JSON null. A non-null value produces an object
     * containing title.
     */
    override fun toJson(writer: JsonWriter, value_: Path.ExpressDetail.PackageType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Stores the constructor looked up by reflection so that later calls skip the lookup. It is
     * volatile so that other threads can see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Path.ExpressDetail.PackageType>? = null
}
