/*
 * Converts CopyText to and from a two-field JSON object, using one String adapter from Moshi for
 * both fields. fromJson accepts the keys in any order, skips unknown ones and leaves missing ones
 * null. toJson writes text and then replacements.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CopyTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "replacements")

  /**
   * The "text" label only names the field in Moshi error messages; the same adapter also reads and
   * writes replacements.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = "GeneratedJsonAdapter(CopyText)"

  override fun fromJson(reader: JsonReader): CopyText {
    var text: String? = null
    var replacements: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> replacements = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CopyText(
        text = text,
        replacements = replacements
    )
  }

  /**
   * Whether null fields appear in the output is decided by the writer's serializeNulls setting,
   * not by this method.
   */
  override fun toJson(writer: JsonWriter, value_: CopyText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("replacements")
    nullableStringAdapter.toJson(writer, value_.replacements)
    writer.endObject()
  }
}
