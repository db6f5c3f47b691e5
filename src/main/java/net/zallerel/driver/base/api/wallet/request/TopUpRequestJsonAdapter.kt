/*
 * Converts TopUpRequest to and from a JSON object keyed "amount" and "user_payment_method_id",
 * using Moshi's Double and String adapters for the values. The init block builds the key options
 * and value adapters that both directions rely on. fromJson accepts keys in any order, skips
 * unknown ones and requires both values to be present and non-null. toJson always writes both keys
 * in a fixed order.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpRequest>() {
    private val stringAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    private val options: JsonReader.Options

    override fun fromJson(reader: JsonReader): TopUpRequest {
        var amount: Double? = null
        var paymentMethodId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options: 0 is "amount", 1 is
            // "user_payment_method_id", and -1 is any other key, whose name and value are both
            // skipped so the reader stays in step.
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> paymentMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_payment_method_id", "user_payment_method_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing-property error is raised
        // here rather than building a partial request.
        return TopUpRequest(amount ?: throw Util.missingProperty("amount", "amount", reader), paymentMethodId ?: throw Util.missingProperty("user_payment_method_id", "user_payment_method_id", reader))
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("TopUpRequest").append(')') }
    }
    init {
        options = JsonReader.Options.of("amount", "user_payment_method_id")
        val allAnnotationAdapters: Set<Annotation> = emptySet()
        doubleAdapter = moshi.adapter(Double::class.java, allAnnotationAdapters, "amount")
        stringAdapter = moshi.adapter(String::class.java, allAnnotationAdapters, "user_payment_method_id")
    }

    override fun toJson(writer: JsonWriter, value_: TopUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("user_payment_method_id")
        stringAdapter.toJson(writer, value_.user_payment_method_id)
        writer.endObject()
    }
}
