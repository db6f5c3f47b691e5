/*
 * Converts PayConfig to and from a JSON object with ten snake_case keys. fromJson reads each key
 * into a local variable and clears one bit of mask0 for each key it sees. Seven string keys share
 * one adapter and three number keys share another. Once the object ends, the mask decides the
 * constructor. If all ten keys appeared, the primary constructor is used. Otherwise the reflected
 * default-argument constructor, cached in constructorRef, is used. toJson writes the keys back in
 * the same order as the options list.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PayConfig>() {
    /**
     * Each key's position here is the index that selectName returns, and index i corresponds to
     * bit 1 shl i of mask0. This runs from bit 0 for id to bit 9 for updated_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "wallet_type",
            "type",
            "country_code",
            "currency",
            "step",
            "min_amount",
            "max_amount",
            "created_at",
            "updated_at")

    /**
     * Shared by all seven string keys: id, wallet_type, type, country_code, currency, created_at
     * and updated_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "id"
        )

    /**
     * Uses the boxed Double type so that a JSON null can be held as null. This adapter is shared
     * by step, min_amount and max_amount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(),
            "step"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(PayConfig)"

    override fun fromJson(reader: JsonReader): PayConfig {
        var id: String? = null
        var walletType: String? = null
        var type: String? = null
        var countryCode: String? = null
        var currency: String? = null
        var step: Double? = null
        var minAmount: Double? = null
        var maxAmount: Double? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // A value of -1 sets every bit. Each key read clears its bit whatever its value, so any
        // bit from 0 to 9 still set at the end names an absent key.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the list are skipped together with their values, so they do not
                    // affect the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the last value wins, and the bit stays cleared.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    walletType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    step = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    minAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    maxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: the primary constructor can be used directly.
        return if (mask0 == 0xfffffc00.toInt()) {
            // This branch runs only when mask0 equals 0xfffffc00, meaning the low ten bits were
            // cleared because all ten keys were read.
            PayConfig(
                    id = id,
                    walletType = walletType,
                    type = type,
                    countryCode = countryCode,
                    currency = currency,
                    step = step,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    createdAt = createdAt,
                    updatedAt = updatedAt
            )
        } else {
            // Missing fields take their defaults through the synthetic constructor.
            val localConstructor: Constructor<PayConfig> = this.constructorRef ?:
                    PayConfig::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Double::class.javaObjectType,
                            Double::class.javaObjectType, Double::class.javaObjectType,
                            String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: JSON with only id and currency gives mask0 = -1 and 0x1.inv() and
            // 0x10.inv() = 0xffffffee. That is not 0xfffffc00, so this path runs. The eight set
            // bits give those properties their declared default, which is null, so the result is
            // the same as passing null for them. The reflected parameter types must match the ten
            // properties in order, followed by the Int mask and the marker; otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            localConstructor.newInstance(
                    id,
                    walletType,
                    type,
                    countryCode,
                    currency,
                    step,
                    minAmount,
                    maxAmount,
                    createdAt,
                    updatedAt,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null argument instead of writing JSON null. A non-null value is written as one
     * object with all ten keys in fixed order, and any null property goes to its adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: PayConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("wallet_type")
        nullableStringAdapter.toJson(writer, value_.walletType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("step")
        nullableDoubleAdapter.toJson(writer, value_.step)
        writer.name("min_amount")
        nullableDoubleAdapter.toJson(writer, value_.minAmount)
        writer.name("max_amount")
        nullableDoubleAdapter.toJson(writer, value_.maxAmount)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Caches the default-argument constructor after the first fromJson call that needs it. It is
     * volatile, so a value stored by one thread can be seen by others. Threads that race before it
     * is set may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<PayConfig>? = null
}
