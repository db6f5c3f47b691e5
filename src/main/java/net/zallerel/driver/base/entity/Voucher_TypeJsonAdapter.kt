/*
 * Provides Moshi's conversion for Voucher.Type objects keyed id, code and name. The reading path
 * scans names, stores each value, and clears one mask bit per name. A complete mask calls the
 * public constructor, while a partial one goes through a Constructor looked up once by reflection
 * and kept in constructorRef. The writing path uses the same name order as reading.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Voucher_TypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher.Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

    /**
     * Only id uses this boxed Int adapter; code and name share the String adapter below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Voucher.Type>? = null

    /**
     * 34 characters matches GeneratedJsonAdapter(Voucher.Type) exactly.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Voucher.Type").append(')')
    }

    override fun fromJson(reader: JsonReader): Voucher.Type {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next name or
                    // on the object's end, which hasNext and selectName rely on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only three names count, so the completion value is 0xfffffff8; a duplicate name
        // overwrites the stored value without changing the mask.
        if (mask0 == 0xfffffff8.toInt()) {
            return Voucher.Type(
                id = id,
                code = code,
                name = name
            )
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<Voucher.Type> = this.constructorRef
            ?: Voucher.Type::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // For an empty object the mask stays -1, so all three parameters take their declared
        // defaults even though null placeholders are passed for them.
        return localConstructor.newInstance(id, code, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Voucher.Type?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three properties may be null here and are handed to their adapters unchanged; only a
        // null root value is rejected above.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
