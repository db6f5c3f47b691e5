/*
 * Reads and writes CreateOrderResponse as a JSON object whose only recognised key is "id"; other
 * keys are skipped. A one-bit mask records whether "id" appeared, which chooses between the plain
 * constructor and the cached reflective defaults constructor.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreateOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderResponse>() {
  @Volatile
  private var constructorRef: Constructor<CreateOrderResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderResponse)"

  override fun fromJson(reader: JsonReader): CreateOrderResponse {
    reader.beginObject()
    var id: String? = null
    // Starts at -1; reading "id" clears bit 1, giving -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for "id" still counts as present and sets id to null, which equals the
          // default anyway.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    return when {
      // A value of -2 means "id" was read. A body such as {} keeps -1, and the defaults
      // constructor, seeing bit 1 set, gives id its default null.
      mask0 == -2 -> CreateOrderResponse(
          id = id
      )
      else -> {
        // The field was absent: let the defaults constructor fill it in.
        val localConstructor: Constructor<CreateOrderResponse> = this.constructorRef
            ?: CreateOrderResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(id, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CreateOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Exactly one key, "id", is written, even when the id is null.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
