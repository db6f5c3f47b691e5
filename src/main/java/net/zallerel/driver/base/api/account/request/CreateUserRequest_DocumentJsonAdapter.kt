/*
 * Reads and writes CreateUserRequest.Document, which has no properties. Reading consumes and
 * discards any object content, then returns a fresh instance. Writing produces an empty JSON
 * object.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateUserRequest_DocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserRequest.Document>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each key goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateUserRequest.Document").append(')') }

  override fun fromJson(reader: JsonReader): CreateUserRequest.Document {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Whatever the JSON object held, the result is a new empty Document.
    return CreateUserRequest.Document()
  }

  override fun toJson(writer: JsonWriter, value_: CreateUserRequest.Document?) {
    // A null Document throws here; the outer adapter reaches it through a nullable adapter, so a
    // null document does not arrive at this check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
