/*
 * Converts Tx to and from JSON objects. fromJson reads each known key through one shared nullable
 * string adapter and clears that key's bit in a presence mask. If all five keys appeared, it calls
 * the constructor directly. Otherwise it calls the default-argument constructor through
 * reflection, passing the mask. toJson writes all five keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TxJsonAdapter(moshi: Moshi) : JsonAdapter<Tx>() {
    /**
     * selectName returns positions in this list, so each index must stay aligned with its when
     * branch and the bit that branch clears.
     */
    private val options = JsonReader.Options.of(
        "tx_id",
        "status",
        "currency",
        "user_id",
        "user_type"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
        emptySet(), "txId")


    /**
     * Holds the reflectively found constructor after first use. Volatile so other threads see it
     * once stored; a concurrent first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Tx>? = null

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Tx").append(')')
    }

    override fun fromJson(reader: JsonReader): Tx {
        var txId: String? = null
        var status: String? = null
        var currency: String? = null
        var userId: String? = null
        var userType: String? = null

        // A set bit means the property was absent and its default applies
        var markers = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    txId = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x2.inv()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x4.inv()
                }
                3 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x8.inv()
                }
                4 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    markers = markers and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality means the five low bits are all cleared, so every key was present. Example:
        // with only tx_id and status, the mask is 0xfffffffc, which differs, so the reflective
        // path runs.
        return if (markers == 0xffffffe0.toInt()) {
            Tx(
                txId,
                status,
                currency,
                userId,
                userType
            )
        } else {
            // The synthetic constructor takes the five properties, then the int mask, then a
            // marker parameter, in exactly this order.
            val constructor = this.constructorRef ?: Tx::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

            constructor.newInstance(
            txId,
            status,
            currency,
            userId,
            userType,
            markers,
            null
        )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tx?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("tx_id")
        nullableStringAdapter.toJson(
            writer,
            value_.txId
        )

        writer.name("status")
        nullableStringAdapter.toJson(
            writer,
            value_.status
        )

        writer.name("currency")
        nullableStringAdapter.toJson(
            writer,
            value_.currency
        )

        writer.name("user_id")
        nullableStringAdapter.toJson(
            writer,
            value_.userId
        )

        writer.name("user_type")
        nullableStringAdapter.toJson(
            writer,
            value_.userType
        )

        writer.endObject()
    }
}
