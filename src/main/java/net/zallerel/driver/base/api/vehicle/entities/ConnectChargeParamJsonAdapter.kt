/*
 * Converts ConnectChargeParam to and from JSON under the single qr_code key. fromJson records in a
 * bitmask which properties appeared. It then calls either the normal constructor or a cached
 * synthetic constructor that fills in Kotlin defaults for whatever is missing. toJson always
 * writes the key, even when its value is null.
 */
package net.zallerel.driver.base.api.vehicle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ConnectChargeParam].
 */
class ConnectChargeParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectChargeParam>() {
  /**
   * Cached on the first partial body. Concurrent first calls may each look the constructor up, and
   * each stores an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectChargeParam>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("qr_code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "qrCode")

  public override fun fromJson(reader: JsonReader): ConnectChargeParam {
    var qrCode: String? = null
    // Bit 0 stays set while qr_code is absent, and a set bit tells the synthetic constructor to
    // use the default.
    var _colMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // qr_code
          qrCode = nullableStringAdapter.fromJson(reader)
          _colMask = _colMask and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so qr_code was read. This holds even for an explicit
    // JSON null, which the nullable adapter passes through.
    return if (_colMask == 0xfffffffe.toInt()) {
      ConnectChargeParam(
        qrCode = qrCode,
      )
    } else {
      // Missing values take the constructor's defaults through the synthetic default constructor.
      val localConstructor: Constructor<ConnectChargeParam> = this.constructorRef
          ?: ConnectChargeParam::class.java.getDeclaredConstructor(
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      localConstructor.newInstance(qrCode, _colMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectChargeParam?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qr_code")
    nullableStringAdapter.toJson(writer, value_.qrCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ConnectChargeParam").append(')')
  }
}
