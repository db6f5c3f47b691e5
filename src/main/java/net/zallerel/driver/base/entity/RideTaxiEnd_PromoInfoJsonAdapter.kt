/*
 * Converts RideTaxiEnd.PromoInfo to and from JSON with the same scheme as the outer adapter: an
 * option index picks a branch, each key read clears one mask bit, and a mask of 0xfffffff0 allows
 * the direct constructor, while any missing key sends construction through a cached reflective
 * defaults constructor. toJson writes the four keys in order and rejects a null root.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class RideTaxiEnd_PromoInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideTaxiEnd.PromoInfo>() {
    /**
     * The indexes 0 to 3 here are the bits cleared below, in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "promo_code",
            "is_success",
            "error_code",
            "error_message",
        )

    /**
     * Shared by promoCode and errorMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promoCode",
        )

    /**
     * The boxed Boolean lets a JSON null decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isSuccess",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "errorCode",
        )

    @Volatile
    private var constructorRef: Constructor<RideTaxiEnd.PromoInfo>? = null

    /**
     * 43 is the exact length: 21 + 21 + 1 characters.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("RideTaxiEnd.PromoInfo").append(')')
        }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RideTaxiEnd.PromoInfo {
        reader.beginObject()
        var promoCode: String? = null
        var isSuccess: Boolean? = null
        var errorCode: Int? = null
        var errorMessage: String? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options, such as any extra field in the object, are dropped
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is the last property bit; the remaining bits of the starting -1 stay
                    // set.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no default values are needed
        if (mask0 == 0xfffffff0.toInt()) {
            // Every PromoInfo default is null, and locals start as null, so both branches give
            // equal objects; for example, reading only promo_code and is_success leaves 0xfffffffc
            // and goes through the else branch to the same result.
            return RideTaxiEnd.PromoInfo(
                promoCode = promoCode,
                isSuccess = isSuccess,
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Four property types with boxed Boolean and Int, then the int mask and the marker
                // type, matching the Kotlin defaults constructor.
                localConstructor =
                    RideTaxiEnd.PromoInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // Set bits in mask0 make the constructor use defaults for those arguments; the final
            // null fills the marker.
            return localConstructor.newInstance(
                promoCode,
                isSuccess,
                errorCode,
                errorMessage,
                mask0,
                null
            )
        }
    }

    /**
     * Emits all four keys in declaration order; the writer's serializeNulls setting decides
     * whether keys with null values are written.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RideTaxiEnd.PromoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_code")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("is_success")
        nullableBooleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
