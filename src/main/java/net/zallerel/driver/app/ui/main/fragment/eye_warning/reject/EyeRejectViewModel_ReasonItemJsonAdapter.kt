/*
 * Turns a JSON object holding an int "id" and a string "key" into an
 * EyeRejectViewModel.ReasonItem, and back again, using Moshi's streaming reader and writer. Both
 * fields are required and must not be null. Keys the adapter does not know are skipped.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EyeRejectViewModel_ReasonItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EyeRejectViewModel.ReasonItem>() {
  /**
   * The index of each name here is the value selectName returns, so this order must match the 0
   * and 1 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  public override fun toString(): String = "GeneratedJsonAdapter(EyeRejectViewModel.ReasonItem)"

  public override fun fromJson(reader: JsonReader): EyeRejectViewModel.ReasonItem {
    var id: Int? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options. Both the name and its value are consumed
      // so the reader stays in step.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, at the field. A key that is absent instead leaves the
        // local null and fails at construction.
        0 -> id = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> key = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("key", "key", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, {"id":3} throws missingProperty for "key", while {"id":3,"key":"x","extra":1}
    // builds ReasonItem(3, "x").
    return EyeRejectViewModel.ReasonItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          key = key ?: throw Util.missingProperty("key", "key", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: EyeRejectViewModel.ReasonItem?) {
    // Null is rejected rather than written as a JSON null. Callers that need nulls must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
