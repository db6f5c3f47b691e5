/*
 * Converts Media to and from a JSON object using Moshi's streaming reader and writer. The when
 * branches in fromJson depend on each key's index in the options table, so the table and the
 * branches must change together. Values pass through two nullable delegate adapters that are
 * fetched from Moshi once, at construction. Reading tolerates missing, repeated and unknown keys;
 * writing names all six keys in a fixed order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Media>() {
  /**
   * selectName returns a key's index in this list, for example 4 for "processing", or -1 for any
   * key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "url", "poster", "filename",
      "processing", "content_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null for processing reads as null instead
   * of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "processing")

  /**
   * The capacity 27 is the exact result length: 21 prefix characters, 5 for Media and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Media").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Media {
    reader.beginObject()
    var key: String? = null
    var url: String? = null
    var poster: String? = null
    var filename: String? = null
    var processing: Boolean? = null
    var contentType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated, each occurrence overwrites the earlier value, so the last one
        // wins.
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> poster = nullableStringAdapter.fromJson(reader)
        3 -> filename = nullableStringAdapter.fromJson(reader)
        4 -> processing = nullableBooleanAdapter.fromJson(reader)
        5 -> contentType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Media(
        key = key,
        url = url,
        poster = poster,
        filename = filename,
        processing = processing,
        contentType = contentType
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("poster")
    nullableStringAdapter.toJson(writer, value_.poster)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.filename)
    writer.name("processing")
    nullableBooleanAdapter.toJson(writer, value_.processing)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
