/*
 * Streams Msg to and from JSON with Moshi. Scalar fields share nullable String and Boolean
 * adapters. The content array goes to a List<Content> adapter, so each element is parsed by
 * whatever adapter Moshi supplies for Content. Keys are matched by their index in the options
 * table, unknown keys are skipped along with their values, and output keys follow that same order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class MsgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Msg>() {
  /**
   * These positions drive the branches in fromJson: bg 0, type 1, enableTags 2, orientation 3,
   * content 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bg", "type", "enableTags",
      "orientation", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bg")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enableTags")

  /**
   * The parameterized type keeps Content as the element type; an empty JSON array yields an empty
   * list and a JSON null yields null.
   */
  private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
      "content")

  /**
   * 25 equals 21 prefix characters, 3 for Msg and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Msg").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Msg {
    reader.beginObject()
    var bg: String? = null
    var type: String? = null
    var enableTags: Boolean? = null
    var orientation: String? = null
    var content: List<Content>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bg = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> enableTags = nullableBooleanAdapter.fromJson(reader)
        3 -> orientation = nullableStringAdapter.fromJson(reader)
        4 -> content = nullableListOfContentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, which leaves the reader on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Msg(
        bg = bg,
        type = type,
        enableTags = enableTags,
        orientation = orientation,
        content = content
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Msg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bg")
    nullableStringAdapter.toJson(writer, value_.bg)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("enableTags")
    nullableBooleanAdapter.toJson(writer, value_.enableTags)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value_.orientation)
    writer.name("content")
    nullableListOfContentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
