/*
 * Converts between a JSON object and Voucher.Image in both directions through Moshi. Reading
 * matches each name against a fixed option table and fills one local per property. It also records
 * in a bit mask which properties the JSON supplied, and that mask decides between the plain
 * constructor and a reflective call that lets the class apply its own defaults. Writing emits all
 * six names in the option-table order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Voucher_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher.Image>() {
    /**
     * selectName returns the position in this list, so each index is tied to a when-branch and to
     * the mask bit that branch clears; reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image_name", "type",
        "format", "is_public", "preview")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    /**
     * The boxed Boolean class lets a JSON null for is_public become a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "isPublic")

    /**
     * Holds the defaults-applying constructor after its first reflective lookup; volatile makes a
     * stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher.Image>? = null

    /**
     * Capacity 35 is exactly the length of GeneratedJsonAdapter(Voucher.Image).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Voucher.Image").append(')')
    }

    override fun fromJson(reader: JsonReader): Voucher.Image {
        var url: String? = null
        var imageName: String? = null
        var type: String? = null
        var format: String? = null
        var isPublic: Boolean? = null
        var preview: String? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of being replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPublic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    preview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its six low bits cleared, meaning every name was seen.
        if (mask0 == 0xffffffc0.toInt()) {
            return Voucher.Image(
                url = url,
                imageName = imageName,
                type = type,
                format = format,
                isPublic = isPublic,
                preview = preview
            )
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<Voucher.Image> = this.constructorRef
            ?: Voucher.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // Example: JSON with only url and is_public clears bits 0 and 4, giving mask 0xffffffee,
        // so imageName, type, format and preview take their defaults; the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(url, imageName, type, format, isPublic, preview, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Voucher.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image_name")
        nullableStringAdapter.toJson(writer, value_.imageName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("is_public")
        nullableBooleanAdapter.toJson(writer, value_.isPublic)
        writer.name("preview")
        nullableStringAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }

}
