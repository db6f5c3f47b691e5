/*
 * Converts Driver objects to and from JSON objects with keys id, name, phone_number, picture_url
 * and rating, using nullable String and Double adapters from the supplied Moshi. fromJson records
 * in a bit mask which keys it read. It then calls the primary constructor, or, when a key was
 * absent, a reflected defaults constructor cached in constructorRef. toJson writes all five keys
 * and rejects a null Driver.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Driver].
 */
class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
    /**
     * The index of each name here is the number selectName returns, which the when branches and
     * mask bits in fromJson depend on.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "phone_number",
        "picture_url",
        "rating"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "rating"
    )

    @Volatile
    private var constructorRef: Constructor<Driver>? = null

    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(").append("Driver").append(')') }
    }

    override fun fromJson(reader: JsonReader): Driver? {
        reader.beginObject()
        var id: String?
        var name: String?
        var phoneNumber: String?
        var pictureUrl: String?
        var rating: Double?
        var mask = -1
        id = null
        name = null
        phoneNumber = null
        pictureUrl = null
        rating = null
        // Each recognised key clears its bit in mask even when its value is JSON null, so an
        // explicit null overrides Driver's default; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    pictureUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present: use the primary constructor
        if (mask == 0xffffffe0.toInt()) {
            // Reached only when bits 0 to 4 are all cleared: -1 with 0b11111 cleared is
            // 0xffffffe0, and the higher bits stay set.
            return Driver(
                id = id,
                name = name,
                phoneNumber = phoneNumber,
                pictureUrl = pictureUrl,
                rating = rating
            )
        }
        // If only id and name were read, mask is 0xfffffffc, so bits 2 to 4 are still set and
        // Kotlin's defaults constructor uses Driver's defaults for phoneNumber, pictureUrl and
        // rating.
        val localConstructor = this.constructorRef
            ?: Driver::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }
        // The trailing null fills the marker parameter, which only selects this constructor's
        // signature.
        return localConstructor.newInstance(
            id, name, phoneNumber, pictureUrl, rating, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: Driver?) {
        // A null Driver is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("picture_url")
        nullableStringAdapter.toJson(writer, value.pictureUrl)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
