/*
 * Converts Action to and from a JSON object, passing each field to a nested adapter that is taken
 * from the given Moshi once, at construction, and reused on every call. fromJson matches keys
 * against a prepared option table, branches on the matched position, and builds the Action only
 * after the object closes. toJson writes all four names in a fixed order.
 */
package net.zallerel.driver.base.entity.noti

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  /**
   * These positions are the indexes handled by the when in fromJson, so adding or reordering a
   * name means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "hasUrl", "links", "hasLinks")

  private val nullableUrlAdapter: JsonAdapter<Url?> = moshi.adapter(Url::class.java, emptySet(),
      "url")

  /**
   * Shared by hasUrl and hasLinks; asking for the boxed Boolean type keeps a JSON null distinct
   * from false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasUrl")

  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  override fun toString(): String = "GeneratedJsonAdapter(Action)"

  override fun fromJson(reader: JsonReader): Action {
    var url: Url? = null
    var hasUrl: Boolean? = null
    var links: List<Link>? = null
    var hasLinks: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and an absent key leaves its field null.
      when (reader.selectName(options)) {
        0 -> url = nullableUrlAdapter.fromJson(reader)
        1 -> hasUrl = nullableBooleanAdapter.fromJson(reader)
        2 -> links = nullableListOfLinkAdapter.fromJson(reader)
        3 -> hasLinks = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        url = url,
        hasUrl = hasUrl,
        links = links,
        hasLinks = hasLinks
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableUrlAdapter.toJson(writer, value_.url)
    writer.name("hasUrl")
    nullableBooleanAdapter.toJson(writer, value_.hasUrl)
    writer.name("links")
    nullableListOfLinkAdapter.toJson(writer, value_.links)
    writer.name("hasLinks")
    nullableBooleanAdapter.toJson(writer, value_.hasLinks)
    writer.endObject()
  }
}
