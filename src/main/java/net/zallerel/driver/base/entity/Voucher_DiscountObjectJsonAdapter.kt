/*
 * Reads and writes Voucher.DiscountObject, an object with id, code and name, through one nullable
 * Int adapter and one nullable String adapter that code and name share. fromJson clears a mask bit
 * for each known key it meets and calls the primary constructor when all three keys appeared.
 * Otherwise it uses a cached reflective constructor that gives absent fields their Kotlin
 * defaults. toJson writes the three keys back in options order.
 */
package net.zallerel.driver.base.entity

import collections.NoAnnotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import app.ui.input.JsonAdapterText
import util.DefaultConstructorMarkerHolder

class Voucher_DiscountObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<Voucher.DiscountObject>() {

    /**
     * Null until the first object with a missing key is read, then kept so the reflective lookup
     * is not repeated. Volatile so that other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher.DiscountObject>? = null

    /**
     * Indexes 0, 1 and 2 give mask bits 0x1, 0x2 and 0x4, and fromJson's branches depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "code", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, NoAnnotations.INSTANCE, "id")

    /**
     * Shared by code and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, NoAnnotations.INSTANCE, "code")

    override fun toString(): String =
        JsonAdapterText.build(
            "GeneratedJsonAdapter(Voucher.DiscountObject)",
            44,
            "toString(...)"
        )

    override fun fromJson(reader: JsonReader): Voucher.DiscountObject {
        var mask = -1
        var id: Int? = null
        var code: String? = null
        var name: String? = null

        reader.b()
        while (reader.h()) {
            // Each branch is chosen by the key's index in options. Names not listed there take the
            // -1 branch, which stores nothing and leaves the mask unchanged.
            when (reader.x(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.A()
                    reader.D()
                }
            }
        }
        reader.d()

        // -8 is ~0x7, which means id, code and name all appeared. Example: {"id": 5} clears only
        // 0x1, leaving mask -2, so code and name take their defaults through reflection.
        if (mask == -8) {
            return Voucher.DiscountObject(id, code, name)
        } else {
            // Some fields were absent: let the default-arguments constructor fill those still set in the mask.
            val constructor = this.constructorRef ?: (
                    Voucher.DiscountObject::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarkerHolder.marker,
                    ).also { this.constructorRef = it }
                    )
            // The three values come first, then the mask and a null in the marker slot. A field
            // whose bit is still set gets its default instead of the null passed.
            val newInstance = constructor.newInstance(
                id,
                code,
                name,
                mask,
                null
            )
            return newInstance as Voucher.DiscountObject
        }
    }

    /**
     * Only a null DiscountObject is rejected; each property, null or not, is handed to its
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: Voucher.DiscountObject?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.b()
        writer.i("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.i("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.i("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.e()
    }
}
