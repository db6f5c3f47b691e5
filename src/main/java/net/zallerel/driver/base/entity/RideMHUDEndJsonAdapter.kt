/*
 * Converts RideMHUDEnd to and from a JSON object with fee_id and vin_number. fromJson reads both
 * through one shared String adapter and tracks the keys it saw in a mask. It then either calls the
 * constructor directly or reflectively calls the defaults constructor with that mask. toJson
 * writes both keys in order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RideMHUDEndJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideMHUDEnd>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_id",
            "vin_number",
        )

    /**
     * One nullable String adapter serves both properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feeId")

    /**
     * Caches the defaults constructor, which is filled the first time a key is missing.
     */
    @Volatile private var constructorRef: Constructor<RideMHUDEnd>? = null

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(RideMHUDEnd)") }

    override fun fromJson(reader: JsonReader): RideMHUDEnd {
        reader.beginObject()

        // All bits start set. Reading fee_id clears 1 and reading vin_number clears 2, even when
        // the value is JSON null.
        var mask = -1
        var feeId: String? = null
        var vinNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    feeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    vinNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -4 means both keys were read. For example, a body with only vin_number leaves
        // mask = -3, so the reflective branch runs with bit 1 set and feeId takes its default.
        // Because both declared defaults are null, either branch yields the same field values.
        if (mask == -4) {
            return RideMHUDEnd(
                feeId = feeId,
                vinNumber = vinNumber,
            )
        } else {
            val localConstructor: Constructor<RideMHUDEnd>? =
                this.constructorRef
            if (localConstructor == null) {
                // Both String parameter types, then the Int mask and the marker type, must match
                // RideMHUDEnd's defaults constructor. Otherwise getDeclaredConstructor throws
                // NoSuchMethodException.
                this.constructorRef =
                    RideMHUDEnd::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            }
            val instance: RideMHUDEnd =
                this.constructorRef!!.newInstance(
                    feeId,
                    vinNumber,
                    mask,
                    null,
                )

            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RideMHUDEnd?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written on every call. Null values keep their names only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("fee_id")
        nullableStringAdapter.toJson(writer, value_.feeId)
        writer.name("vin_number")
        nullableStringAdapter.toJson(writer, value_.vinNumber)
        writer.endObject()
    }
}
