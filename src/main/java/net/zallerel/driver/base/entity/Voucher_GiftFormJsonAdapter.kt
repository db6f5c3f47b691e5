/*
 * Reads and writes Voucher.GiftForm, an object of id, code and name, through a nullable Int
 * adapter for id and a nullable String adapter shared by code and name. fromJson clears one mask
 * bit per known key. If all three appeared it calls the primary constructor; otherwise it uses a
 * constructor found by reflection and cached in constructorRef, which fills absent fields with
 * their Kotlin defaults. toJson writes the keys back in the same order.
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

class Voucher_GiftFormJsonAdapter(moshi: Moshi) : JsonAdapter<Voucher.GiftForm>() {

    /**
     * Stays null until some object lacks a key, then is reused by later calls. Volatile, so a
     * stored value is seen by every thread.
     */
    @Volatile
    private var constructorRef: Constructor<Voucher.GiftForm>? = null

    /**
     * Each key's index sets its mask bit: id is 0x1, code is 0x2 and name is 0x4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "code", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, NoAnnotations.INSTANCE, "id")

    /**
     * Used for both code and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, NoAnnotations.INSTANCE, "code")

    override fun toString(): String =
        JsonAdapterText.build(
            "GeneratedJsonAdapter(Voucher.GiftForm)",
            38,
            "toString(...)"
        )

    override fun fromJson(reader: JsonReader): Voucher.GiftForm {
        var mask = -1
        var id: Int? = null
        var code: String? = null
        var name: String? = null

        reader.b()
        while (reader.h()) {
            // Branches on the key's index in options. An unlisted name gets -1, which records no
            // value and keeps its bits set.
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

        // -8 equals ~0x7: every key was present. Example: {"name": "x"} clears only 0x4, giving
        // mask -5, so id and code take their defaults.
        if (mask == -8) {
            return Voucher.GiftForm(id, code, name)
        } else {
            // Some fields were absent: let the default-arguments constructor fill those still set in the mask.
            val constructor = this.constructorRef ?: (
                    Voucher.GiftForm::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarkerHolder.marker,
                    ).also { this.constructorRef = it }
                    )
            // The mask follows id, code and name, and null fills the marker slot. A set bit makes
            // the constructor use that field's default.
            val newInstance = constructor.newInstance(
                id,
                code,
                name,
                mask,
                null
            )
            return newInstance as Voucher.GiftForm
        }
    }

    /**
     * A null GiftForm is rejected before anything is written, while null properties still go to
     * their adapters.
     */
    override fun toJson(writer: JsonWriter, value: Voucher.GiftForm?) {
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
