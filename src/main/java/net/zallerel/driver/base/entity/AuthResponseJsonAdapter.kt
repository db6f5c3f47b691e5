/*
 * Converts between JSON and AuthResponse, where data must be present and non-null, and code and
 * message are optional. fromJson builds the object from data alone and then assigns code and
 * message as mutable properties. toJson always writes all three keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE by Moshi Kotlin codegen.
 */
public class AuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "code", "message")

  private val oauthTokenAdapter: JsonAdapter<OauthToken> =
      moshi.adapter(OauthToken::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = "GeneratedJsonAdapter(AuthResponse)"

  public override fun fromJson(reader: JsonReader): AuthResponse {
    reader.beginObject()

    var data__: OauthToken? = null
    var code: String? = null
    var message: String? = null
    // These flags tell an absent key apart from one present as null, so only keys that were
    // present overwrite the property values set at construction.
    var setCode = false
    var setMessage = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _data = oauthTokenAdapter.fromJson(reader)
          // An explicit "data": null fails immediately with a message that names both the property
          // and the JSON key.
          if (_data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
          data__ = _data
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          setCode = true
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          setMessage = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the data key never appeared, data__ is still null and missingProperty is thrown instead
    // of building a result.
    val result = data__?.let {
        AuthResponse(
            data = it
        )
    } ?: throw Util.missingProperty("data_", "data",
        reader)
    // Applied after construction because code and message are not constructor parameters of
    // AuthResponse.
    if (setCode) {
      result.code = code
    }
    if (setMessage) {
      result.message = message
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    oauthTokenAdapter.toJson(writer, value_.data)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
