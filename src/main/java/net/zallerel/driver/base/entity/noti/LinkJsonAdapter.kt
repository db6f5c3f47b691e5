/*
 * Converts Link to and from a six-field JSON object. The four string fields share one String
 * adapter, while url and copyText go through UrlDetail and CopyText adapters obtained from the
 * same Moshi. fromJson gathers values in locals and builds the Link after the object ends, and
 * toJson writes the fields in declaration order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  /**
   * Option indexes 0 to 5 must stay aligned with the when branches in fromJson, where bg is 0 and
   * copyText is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bg",
      "type", "text", "url", "color", "copyText")

  /**
   * Reused for bg, type, text and color; its "bg" label appears only in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bg")

  private val nullableUrlDetailAdapter: JsonAdapter<UrlDetail?> =
      moshi.adapter(UrlDetail::class.java, emptySet(), "url")

  private val nullableCopyTextAdapter: JsonAdapter<CopyText?> =
      moshi.adapter(CopyText::class.java, emptySet(), "copyText")

  override fun toString(): String = "GeneratedJsonAdapter(Link)"

  override fun fromJson(reader: JsonReader): Link {
    var bg: String? = null
    var type: String? = null
    var text: String? = null
    var url: UrlDetail? = null
    var color: String? = null
    var copyText: CopyText? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"text":"Go","url":null} sets text to "Go", url stays null because the
      // nullable adapter accepts a JSON null, and the other four fields remain null.
      when (reader.selectName(options)) {
        0 -> bg = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableUrlDetailAdapter.fromJson(reader)
        4 -> color = nullableStringAdapter.fromJson(reader)
        5 -> copyText = nullableCopyTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link(
        bg = bg,
        type = type,
        text = text,
        url = url,
        color = color,
        copyText = copyText
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bg")
    nullableStringAdapter.toJson(writer, value_.bg)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableUrlDetailAdapter.toJson(writer, value_.url)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("copyText")
    nullableCopyTextAdapter.toJson(writer, value_.copyText)
    writer.endObject()
  }
}
