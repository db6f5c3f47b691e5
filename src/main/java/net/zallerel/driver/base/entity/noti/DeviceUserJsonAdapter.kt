/*
 * Maps DeviceUser to and from a JSON object with text and replacements, matching the CopyText
 * adapter field for field. Both fields share one nullable String adapter obtained from Moshi at
 * construction.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceUser>() {
  /**
   * Index 0 is text and index 1 is replacements, and the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "replacements")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceUser)"

  override fun fromJson(reader: JsonReader): DeviceUser {
    var text: String? = null
    var replacements: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"replacements":"x","extra":1} gives text null and replacements "x", and the
      // extra key is skipped.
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
    // endObject must follow the loop so that the reader is positioned after the closing brace when
    // control returns to the caller.
    reader.endObject()
    return DeviceUser(
        text = text,
        replacements = replacements
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceUser?) {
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
