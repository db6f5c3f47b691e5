/*
 * Reads and writes UpdateCodRequest as JSON. The nested cash_delivery object goes to the Param
 * adapter that Moshi resolves at construction. fromJson scans the top-level keys, keeps the last
 * cash_delivery it sees and skips every other key. toJson writes that one key and hands the nested
 * value back to the same Param adapter.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCodRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cash_delivery")

    private val paramAdapter: JsonAdapter<UpdateCodRequest.Param> =
        moshi.adapter(UpdateCodRequest.Param::class.java, emptySet(), "cashDelivery")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCodRequest)"

    override fun fromJson(reader: JsonReader): UpdateCodRequest {
        var cashDelivery: UpdateCodRequest.Param? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for cash_delivery throws here, while a missing key only throws after
                // the loop, so the two failures are reported differently.
                0 -> cashDelivery = paramAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cashDelivery", "cash_delivery", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips other, then fails here as a missing cash_delivery.
        return UpdateCodRequest(
            cashDelivery = cashDelivery ?: throw Util.missingProperty("cashDelivery", "cash_delivery", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCodRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cash_delivery")
        paramAdapter.toJson(writer, value.cashDelivery)
        writer.endObject()
    }
}
