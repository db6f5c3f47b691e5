/*
 * Converts MessageDetail to and from a three-key JSON object. Every field is a String, so a single
 * nullable String adapter from the supplied Moshi handles all values in both directions. fromJson
 * matches keys by their position in the options table and skips any other key; toJson writes the
 * keys in that same order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MessageDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageDetail>() {
  /**
   * text is index 0, color 1 and replacements 2; any other key selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "replacements")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * 35 equals 21 prefix characters, 13 for MessageDetail and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageDetail").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MessageDetail {
    reader.beginObject()
    var text: String? = null
    var color: String? = null
    var replacements: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        // replacements is kept as raw text; nothing here parses its contents.
        2 -> replacements = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageDetail(
        text = text,
        color = color,
        replacements = replacements
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MessageDetail?) {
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
