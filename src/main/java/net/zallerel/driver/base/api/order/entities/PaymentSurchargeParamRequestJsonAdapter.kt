/*
 * Serializes PaymentSurchargeParamRequest as a JSON object with keys type and value, and parses it
 * back. fromJson reads known keys through nullable String and Double adapters, skips others, and
 * tracks seen keys in a two-bit mask. That mask decides between the plain constructor and the
 * reflective default-argument constructor. toJson writes both keys in order.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentSurchargeParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSurchargeParamRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile private var constructorRef: Constructor<PaymentSurchargeParamRequest>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PaymentSurchargeParamRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentSurchargeParamRequest {
        reader.beginObject()
        var type_value: String? = null
        var value_value: Double? = null
        // Bit 0 is type and bit 1 is value, and reading either key clears its bit even if the JSON
        // value is null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv()).toInt()
                }
                1 -> {
                    value_value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv()).toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. With only type present, mask0 is 0xfffffffe,
        // so the reflective path gives value its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return PaymentSurchargeParamRequest(
                type = type_value,
                value = value_value
            )
        }

        // Reflection fallback when constructor defaults are needed.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The String and Double parameters, followed by the Int mask and the marker type,
            // select the default-argument constructor. This list must change if the class's
            // properties do.
            localConstructor = PaymentSurchargeParamRequest::class.java.getDeclaredConstructor(
                String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }

        return localConstructor!!.newInstance(type_value, value_value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentSurchargeParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
