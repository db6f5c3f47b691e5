/*
 * Reads and writes Content as a JSON object of five fields, each handled by a nested adapter taken
 * from the given Moshi when this adapter is built. Nested values such as action and message are
 * parsed by whatever adapters that Moshi resolves for their types, so one call reads the whole
 * subtree. fromJson collects values in locals and constructs Content only after endObject, and
 * toJson emits the five names in declaration order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "title", "media", "action", "message")

  /**
   * The boxed Long type is requested, so a JSON null for key gives null instead of an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "key")

  private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java,
      emptySet(), "title")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "media")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val nullableMessageDetailAdapter: JsonAdapter<MessageDetail?> =
      moshi.adapter(MessageDetail::class.java, emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(Content)"

  override fun fromJson(reader: JsonReader): Content {
    var key: Long? = null
    var title: Title? = null
    var media: Media? = null
    var action: Action? = null
    var message: MessageDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 for an unrecognised key, whose
      // name and whole value are skipped so extra fields do not stop parsing.
      when (reader.selectName(options)) {
        0 -> key = nullableLongAdapter.fromJson(reader)
        1 -> title = nullableTitleAdapter.fromJson(reader)
        2 -> media = nullableMediaAdapter.fromJson(reader)
        3 -> action = nullableActionAdapter.fromJson(reader)
        4 -> message = nullableMessageDetailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Content(
        key = key,
        title = title,
        media = media,
        action = action,
        message = message
    )
  }

  /**
   * Writing needs a non-null Content; a null throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableLongAdapter.toJson(writer, value_.key)
    writer.name("title")
    nullableTitleAdapter.toJson(writer, value_.title)
    writer.name("media")
    nullableMediaAdapter.toJson(writer, value_.media)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("message")
    nullableMessageDetailAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
