/*
 * Parses and writes Country.CountryCode as a JSON object holding one value string, and skips any
 * other keys. A mask records whether value was present. If it was, the primary constructor is
 * used; if not, a cached default-argument constructor sets value to null.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import net.zallerel.driver.app.model.Country.CountryCode
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Country_CountryCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<CountryCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Country.CountryCode)"

    override fun fromJson(reader: JsonReader): CountryCode {
        var value: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // With a single property, 0xfffffffe means value was read, even if its JSON value was
        // null.
        if (mask == (0xfffffffe.toInt())) {
            return CountryCode(
                value = value,
            )
        }
        // For an empty object such as {}, the mask stays at -1, so this path runs and applies the
        // default of null. The constructor lookup happens once and is then reused.
        val localConstructor = constructorRef
        ?: CountryCode::class.java.getDeclaredConstructor(String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
        return localConstructor.newInstance(
            value,
            mask,
            /*DefaultConstructorMarker*/null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
