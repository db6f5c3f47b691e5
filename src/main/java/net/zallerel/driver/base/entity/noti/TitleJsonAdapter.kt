/*
 * Converts Title to and from a JSON object keyed text, color and replacements. fromJson matches
 * each name against options and hands the value to one shared string adapter, and toJson writes
 * all three keys in that fixed order through the same adapter.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
    /**
     * selectName returns a key's index in this list, so the 0, 1 and 2 branches in fromJson must
     * follow this order.
     */
    private val options =
        JsonReader.Options.of("text", "color", "replacements")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
    /**
     * Capacity 27 is exactly the appended text's length, 20 characters plus 7 for (Title), so the
     * builder never grows.
     */
    override fun toString(): String =
        buildString(27) { append("GeneratedJsonAdapter(Title)") }

    @Throws(IOException::class) override fun fromJson(reader: JsonReader): Title? {
        var text: String? = null
        var color: String? = null
        var replacements: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    replacements = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // For {"text":"a","x":1}, x gets -1 and its name and value are skipped,
                    // leaving only text set; keys absent from the input stay null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Title(
            text = text,
            color = color,
            replacements = replacements
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("replacements")
        nullableStringAdapter.toJson(writer, value_.replacements)
        writer.endObject()
    }
}
