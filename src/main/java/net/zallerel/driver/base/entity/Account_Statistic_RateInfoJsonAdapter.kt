/*
 * Reads and writes Account.Statistic.RateInfo, an object with one nullable Double under "value".
 * fromJson uses the plain constructor when the key appeared. Otherwise it uses the cached
 * reflective constructor, passing a mask with bit 0 set so the constructor supplies the default
 * for value. toJson always writes the single key.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Account_Statistic_RateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Statistic.RateInfo>() {
    private val options = JsonReader.Options.of("value")

    /**
     * Boxed Double, so "value": null decodes to null and still counts as present.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<Account.Statistic.RateInfo>? = null

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(Account.Statistic.RateInfo)") }

    override fun fromJson(reader: JsonReader): Account.Statistic.RateInfo {
        return with(reader) {
            beginObject()
            var value: Double? = null
            // A set low bit means "value" was absent and takes its default.
            var mask = 0xFFFFFFFF.toInt()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                        continue
                    }
                    0 -> {
                        value = nullableDoubleAdapter.fromJson(this)
                        // With only one property, assigning the mask gives the same result as
                        // clearing bit 0; a repeated key just sets it again.
                        mask = 0xFFFFFFFE.toInt()
                    }
                }
            }
            endObject()
            // Example: {"value": 4.5} leaves 0xFFFFFFFE and uses the plain constructor, while {}
            // leaves -1 and takes the reflective path.
            if (mask == 0xFFFFFFFE.toInt()) {
                return@with Account.Statistic.RateInfo(
                    value
                )
            }
            val localConstructor = constructorRef
                ?: Account.Statistic.RateInfo::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // mask is -1 here, so bit 0 is set and the constructor ignores the null value and
            // computes the default.
            return@with localConstructor.newInstance(value, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Account.Statistic.RateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
