/*
 * Converts WzrkParams to and from a JSON object with keys wzrk_id, wzrk_ttl and wzrk_pivot.
 * fromJson reads into local variables, sending both string keys to one shared string adapter and
 * wzrk_ttl to a Long adapter, and builds the object only after the JSON object ends; toJson writes
 * the three keys in that same order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class WzrkParamsJsonAdapter(moshi: Moshi) : JsonAdapter<WzrkParams>() {
    private val options =
        JsonReader.Options.of("wzrk_id", "wzrk_ttl", "wzrk_pivot")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "wzrk_id")
    /**
     * The boxed java.lang.Long type lets a JSON null map to null; a value that no long holds
     * exactly, such as 1.5, makes reading throw.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "wzrk_ttl")
    /**
     * Capacity 32 is the length of the appended text, 20 plus 12.
     */
    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(WzrkParams)") }

    @Throws(IOException::class) override fun fromJson(reader: JsonReader): WzrkParams? {
        var wzrkId: String? = null
        var wzrkTtl: Long? = null
        var wzrkPivot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    wzrkId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    wzrkTtl = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    wzrkPivot = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys leave their variable null, so {} yields WzrkParams(null, null, null); a
        // repeated key keeps its last value.
        reader.endObject()
        return WzrkParams(
            wzrk_id = wzrkId,
            wzrk_ttl = wzrkTtl,
            wzrk_pivot = wzrkPivot
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WzrkParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wzrk_id")
        nullableStringAdapter.toJson(writer, value_.wzrk_id)
        writer.name("wzrk_ttl")
        nullableLongAdapter.toJson(writer, value_.wzrk_ttl)
        writer.name("wzrk_pivot")
        nullableStringAdapter.toJson(writer, value_.wzrk_pivot)
        writer.endObject()
    }
}
