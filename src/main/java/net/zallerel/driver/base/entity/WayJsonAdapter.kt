/*
 * Converts Way objects to and from JSON objects with Moshi. Keys are matched by their position in
 * options, and each value goes to one of four adapters built once from the Moshi instance. A field
 * and its key must therefore stay aligned across options, fromJson and toJson. Reading starts from
 * the same defaults as Way and overwrites only fields whose keys appear. Writing emits all seven
 * keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class WayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Way>() {

    /**
     * Order matters: selectName returns the index of the matched name, so inserting or reordering
     * names here must be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "end",
        "start",
        "distance",
        "duration_seconds",
        "line_string",
        "polyline",
        "distance_unit"
    )

    /**
     * One adapter serves both end and start. The final argument only names the property in Moshi's
     * error messages.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "end")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

    private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "lineString")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "polyline")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Way)"
    }

    /**
     * A key not in options, such as {"foo": 1}, is skipped together with its value, so extra
     * fields do not fail the read.
     */
    override fun fromJson(reader: JsonReader): Way {
        // Seeded with Way's defaults: {"distance": 5} gives end = [], but {"end": null} gives end
        // = null.
        var end: List<Double>? = listOf()
        var start: List<Double>? = listOf()
        var distance: Double? = null
        var durationSeconds: Double? = null
        var lineString: List<List<Double>>? = arrayListOf<List<Double>>()
        var polyline: String? = null
        var distanceUnit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> end = nullableListOfDoubleAdapter.fromJson(reader)
                1 -> start = nullableListOfDoubleAdapter.fromJson(reader)
                2 -> distance = nullableDoubleAdapter.fromJson(reader)
                3 -> durationSeconds = nullableDoubleAdapter.fromJson(reader)
                4 -> lineString = nullableListOfListOfDoubleAdapter.fromJson(reader)
                5 -> polyline = nullableStringAdapter.fromJson(reader)
                6 -> distanceUnit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Way(
            end = end,
            start = start,
            distance = distance,
            durationSeconds = durationSeconds,
            lineString = lineString,
            polyline = polyline,
            distanceUnit = distanceUnit
        )
    }

    /**
     * Nullable fields are passed to their adapters as null. Whether the key then appears depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Way?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end")
        nullableListOfDoubleAdapter.toJson(writer, value_.end)
        writer.name("start")
        nullableListOfDoubleAdapter.toJson(writer, value_.start)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("duration_seconds")
        nullableDoubleAdapter.toJson(writer, value_.durationSeconds)
        writer.name("line_string")
        nullableListOfListOfDoubleAdapter.toJson(writer, value_.lineString)
        writer.name("polyline")
        nullableStringAdapter.toJson(writer, value_.polyline)
        writer.name("distance_unit")
        nullableStringAdapter.toJson(writer, value_.distanceUnit)
        writer.endObject()
    }
}
