/*
 * Converts WithdrawRequest to and from a JSON object keyed "amount", "currency" and
 * "bank_account_id". The init block sets up the key options plus one Double adapter and one String
 * adapter, which both text fields share. fromJson accepts keys in any order, skips unknown ones,
 * and rejects values that are null or absent. toJson writes all three keys in a fixed order.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawRequest>() {
    private val stringAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    private val options: JsonReader.Options

    override fun fromJson(reader: JsonReader): WithdrawRequest {
        var amount: Double? = null
        var currency: String? = null
        var bankAccountId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                // The error names both the Kotlin property bankAccountId and its JSON key
                // bank_account_id, because the two differ for this field.
                2 -> bankAccountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccountId", "bank_account_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null after the loop had no key in the input. For example, {"amount":
        // 5.0, "currency": "EUR"} fails here on bankAccountId.
        return WithdrawRequest(amount ?: throw Util.missingProperty("amount", "amount", reader), currency ?: throw Util.missingProperty("currency", "currency", reader), bankAccountId ?: throw Util.missingProperty("bankAccountId", "bank_account_id", reader))
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("WithdrawRequest").append(')') }
    }
    init {
        options = JsonReader.Options.of("amount", "currency", "bank_account_id")
        val allAnnotationAdapters: Set<Annotation> = emptySet()
        doubleAdapter = moshi.adapter(Double::class.java, allAnnotationAdapters, "amount")
        stringAdapter = moshi.adapter(String::class.java, allAnnotationAdapters, "currency")
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawRequest?) {
        // A null request is refused outright; wrapping the adapter with nullSafe() is how nulls
        // get written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("bank_account_id")
        stringAdapter.toJson(writer, value_.bankAccountId)
        writer.endObject()
    }
}
