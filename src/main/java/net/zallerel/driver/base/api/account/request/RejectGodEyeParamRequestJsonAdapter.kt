/*
 * Converts RejectGodEyeParamRequest to and from a JSON object with a single reason string. Parsing
 * stores the value while scanning keys and builds the request only after the object closes.
 * Writing always emits exactly that one key.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RejectGodEyeParamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RejectGodEyeParamRequest>() {
  /**
   * selectName returns 0 for reason and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RejectGodEyeParamRequest").append(')') }

  override fun fromJson(reader: JsonReader): RejectGodEyeParamRequest {
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for reason throws here instead of being treated as absent.
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason",
              reader)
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

    // If reason never appeared, the variable is still null and missingProperty throws.
    return RejectGodEyeParamRequest(
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RejectGodEyeParamRequest?) {
    // This adapter rejects a null request itself; callers needing null output must wrap it with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
