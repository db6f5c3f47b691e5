/*
 * Converts GetCardInfoParamRequest to and from JSON under transaction_id and mifare_checksum,
 * using one non-null string adapter for both. fromJson clears one mask bit for each key it reads.
 * If both keys were seen it builds the object directly; otherwise it uses a cached synthetic
 * constructor that applies the empty-string defaults. toJson always writes both keys.
 */
package net.zallerel.driver.base.api.wallet.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GetCardInfoParamRequest].
 */
class GetCardInfoParamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCardInfoParamRequest>() {
  @Volatile
  private var constructorRef: Constructor<GetCardInfoParamRequest>? = null

  /**
   * selectName returns the index into this list: 0 for transaction_id, 1 for mifare_checksum, or
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id",
      "mifare_checksum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  public override fun fromJson(reader: JsonReader): GetCardInfoParamRequest {
    var transactionId: String? = null
    var mifareChecksum: String? = null
    var _colMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // transaction_id
          transactionId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transactionId", "transaction_id",
              reader)

          _colMask = _colMask and 0x00000001.inv()
        }
        1 -> {
          // mifare_checksum
          mifareChecksum = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mifareChecksum", "mifare_checksum",
              reader)

          _colMask = _colMask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: a body with only transaction_id leaves
    // the mask at 0xfffffffe, so the else branch runs and mifareChecksum becomes the empty
    // default.
    return if (_colMask == 0xfffffffc.toInt()) {
      GetCardInfoParamRequest(
        transactionId = transactionId as String,
        mifareChecksum = mifareChecksum as String,
      )
    } else {
      // Missing values take the constructor's defaults through the synthetic default constructor.
      val localConstructor: Constructor<GetCardInfoParamRequest> = this.constructorRef
          ?: GetCardInfoParamRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      localConstructor.newInstance(transactionId, mifareChecksum, _colMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetCardInfoParamRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("mifare_checksum")
    stringAdapter.toJson(writer, value_.mifareChecksum)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GetCardInfoParamRequest").append(')')
  }
}
