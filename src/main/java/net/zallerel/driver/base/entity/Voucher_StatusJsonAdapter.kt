/*
 * Converts Voucher.Status to and from a JSON object with id, code and name. Reading fills three
 * locals and a presence mask. It builds the object directly when all three names appeared, and
 * otherwise uses a cached reflective constructor that applies declared defaults for the missing
 * ones. Writing emits the same three names in order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Voucher_StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher.Status>() {
    /**
     * The indices 0, 1 and 2 returned by selectName drive both the when-branches and the bits
     * cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

    /**
     * The boxed Int class lets a JSON null id become null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    /**
     * Filled lazily by the first object that lacks a name, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher.Status>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Voucher.Status").append(')')
    }

    override fun fromJson(reader: JsonReader): Voucher.Status {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor's default.
        var mask0 = -1
        // beginObject fails if the next token is not an object, so a bare value or an array where
        // a status is expected stops parsing here.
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared. JSON with only id and name gives 0xfffffffa,
        // which falls through so that code gets its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return Voucher.Status(
                id = id,
                code = code,
                name = name
            )
        }
        // Some fields were missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<Voucher.Status> = this.constructorRef
            ?: Voucher.Status::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // The Int mask and a null marker follow the three values, matching the parameter list
        // looked up above.
        return localConstructor.newInstance(id, code, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Voucher.Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
