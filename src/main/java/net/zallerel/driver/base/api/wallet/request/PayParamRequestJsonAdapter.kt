/*
 * Converts PayParamRequest to and from JSON for the pin, code, transaction_id and mifare_checksum
 * keys, all through one non-null string adapter. fromJson gives each key its own bit in a mask
 * that starts with every bit set. A full body goes to the plain constructor. A partial body goes
 * to a cached synthetic constructor, which fills in empty-string defaults wherever bits remain
 * set.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PayParamRequest].
 */
class PayParamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayParamRequest>() {
  /**
   * Looked up once and then reused for later partial bodies.
   */
  @Volatile
  private var constructorRef: Constructor<PayParamRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("pin", "code", "transaction_id",
      "mifare_checksum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  public override fun fromJson(reader: JsonReader): PayParamRequest {
    var pin: String? = null
    var code: String? = null
    var transactionId: String? = null
    var mifareChecksum: String? = null
    // Bits 0 through 3 track pin, code, transaction_id and mifare_checksum, in the order of
    // options.
    var _colMask = -1
    reader.beginObject()
    // A key seen twice overwrites its earlier value, and keys outside options are skipped along
    // with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // pin
          pin = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pin", "pin", reader)

          _colMask = _colMask and 0x00000001.inv()
        }
        1 -> {
          // code
          code = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("code", "code", reader)

          _colMask = _colMask and 0x00000002.inv()
        }
        2 -> {
          // transaction_id
          transactionId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transactionId", "transaction_id",
              reader)

          _colMask = _colMask and 0x00000004.inv()
        }
        3 -> {
          // mifare_checksum
          mifareChecksum = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mifareChecksum", "mifare_checksum",
              reader)

          _colMask = _colMask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. Example: a body with only pin and code
    // gives 0xfffffffc, so bits 2 and 3 stay set and transactionId and mifareChecksum take their
    // empty defaults.
    return if (_colMask == 0xfffffff0.toInt()) {
      PayParamRequest(
        pin = pin as String,
        code = code as String,
        transactionId = transactionId as String,
        mifareChecksum = mifareChecksum as String,
      )
    } else {
      // Missing values take the constructor's defaults through the synthetic default constructor.
      val localConstructor: Constructor<PayParamRequest> = this.constructorRef
          ?: PayParamRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. The nulls passed for missing fields are
      // ignored because their bits are still set.
      localConstructor.newInstance(pin, code, transactionId, mifareChecksum, _colMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PayParamRequest?): Unit {
    // A null object throws here; wrapping this adapter with nullSafe writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("mifare_checksum")
    stringAdapter.toJson(writer, value_.mifareChecksum)
    writer.endObject()
  }

  /**
   * Capacity 37 matches the result exactly: 21 characters for the prefix with its opening
   * parenthesis, 15 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PayParamRequest").append(')')
  }
}
