/*
 * Converts Setting.SettingService to and from a JSON object with the keys "enable" and
 * "available", and reads and writes both through one shared adapter for nullable lists of
 * ServiceDetail. fromJson records in a bit mask which keys appeared, then either calls the primary
 * constructor or the reflective defaults constructor. toJson writes both keys in a fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Setting_SettingServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Setting.SettingService>() {
  /**
   * selectName returns the index in this list, so "enable" owns mask bit 1 and "available" owns
   * bit 2; reordering these names requires changing the bit values in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable",
      "available")

  private val nullableListOfServiceDetailAdapter:
      JsonAdapter<List<ServiceDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceDetail::class.java),
      emptySet(), "enable")

  /**
   * Looked up only on the first read that lacks a key, then reused; concurrent first reads may
   * each look it up, and the last store is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Setting.SettingService>? = null


  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(Setting.SettingService)") }

  override fun fromJson(reader: JsonReader): Setting.SettingService? {
      reader.beginObject()
      var enable: List<ServiceDetail>? = null
      var available: List<ServiceDetail>? = null
      // Starts with every bit set; each key found clears its bit, so a bit still set means that
      // key was absent and its default must be used.
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // enable
            enable = nullableListOfServiceDetailAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            // available
            available = nullableListOfServiceDetailAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // With both keys present, mask0 is -1 and ~1 and ~2, which equals ~3, so no defaults are
      // needed and the constructor is called directly.
      return if (mask0 == 3.inv()) {
        Setting.SettingService(
          enable = enable,
          available = available
        )
      } else {
        val localConstructor: Constructor<Setting.SettingService> = this.constructorRef ?:
            Setting.SettingService::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        localConstructor.newInstance(
          enable,
          available,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: Setting.SettingService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    nullableListOfServiceDetailAdapter.toJson(writer, value.enable)

    writer.name("available")
    nullableListOfServiceDetailAdapter.toJson(writer, value.available)

    writer.endObject()
  }
}
