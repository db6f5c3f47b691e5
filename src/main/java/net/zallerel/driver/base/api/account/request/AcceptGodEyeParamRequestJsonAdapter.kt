/*
 * Converts AcceptGodEyeParamRequest to and from a JSON object with a single order_id string.
 * Parsing fills a local variable while scanning keys and builds the request only after the object
 * closes. Writing always emits exactly that one key.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AcceptGodEyeParamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptGodEyeParamRequest>() {
  /**
   * selectName returns 0 for order_id and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AcceptGodEyeParamRequest").append(')') }

  override fun fromJson(reader: JsonReader): AcceptGodEyeParamRequest {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for order_id throws here instead of being treated as absent.
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "order_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are skipped with their values, so unexpected fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If order_id never appeared, orderId is still null and missingProperty throws.
    return AcceptGodEyeParamRequest(
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AcceptGodEyeParamRequest?) {
    // This adapter rejects a null request itself; callers needing null output must wrap it with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
