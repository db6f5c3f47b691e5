/*
 * Converts UpdateCodRequest.Param between JSON and objects, with a required double and an optional
 * boolean. The two field adapters are built once from Moshi. fromJson fills local variables by
 * options index and checks value only after the object closes. toJson emits both keys in a fixed
 * order, value first and daily_update second.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCodRequest_ParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCodRequest.Param>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "daily_update")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "value",
    )

    /**
     * Uses the boxed Boolean type so that a JSON null comes back as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "dailyUpdate",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCodRequest.Param)"

    override fun fromJson(reader: JsonReader): UpdateCodRequest.Param {
        var value: Double? = null
        var dailyUpdate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                // There is no null check, so a null and an absent daily_update both leave
                // dailyUpdate null; a repeated key overwrites the earlier value.
                1 -> dailyUpdate = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":12.5} builds Param(12.5, null), while {"daily_update":true} throws
        // because value is missing.
        return UpdateCodRequest.Param(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            dailyUpdate = dailyUpdate,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCodRequest.Param?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        // daily_update is written even when null. Whether it then appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.name("daily_update")
        nullableBooleanAdapter.toJson(writer, value.dailyUpdate)
        writer.endObject()
    }
}
