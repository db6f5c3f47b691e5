/*
 * Reads and writes IgnoreDispatchWhenOfflineConfig as a JSON object with one boolean key. fromJson
 * records in bit 0 of a mask whether the key appeared. If it did, the primary constructor is used.
 * If it did not, the reflective default-arguments constructor, cached in constructorRef, applies
 * the declared default of false. A JSON null for the key throws instead of defaulting.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IgnoreDispatchWhenOfflineConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<IgnoreDispatchWhenOfflineConfig>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("enableIgnoreWhenOffline")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(),
      "enableIgnoreWhenOffline")

  @Volatile
  private var constructorRef: Constructor<IgnoreDispatchWhenOfflineConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IgnoreDispatchWhenOfflineConfig)"

  override fun fromJson(reader: JsonReader): IgnoreDispatchWhenOfflineConfig {
    // Starts as false, not null, because the reflective constructor takes a primitive boolean and
    // newInstance cannot unbox a null when the key is absent.
    var enableIgnoreWhenOffline: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enableIgnoreWhenOffline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "enableIgnoreWhenOffline", "enableIgnoreWhenOffline", reader)
          mask = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -2) {
      return IgnoreDispatchWhenOfflineConfig(
          enableIgnoreWhenOffline = enableIgnoreWhenOffline as Boolean
      )
    }
    // A missing field: the synthetic default-arguments constructor fills in its default
    val localConstructor: Constructor<IgnoreDispatchWhenOfflineConfig> = constructorRef
        ?: IgnoreDispatchWhenOfflineConfig::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Example: an empty object {} leaves mask at -1, so its set bit 0 makes the constructor ignore
    // the passed false and use the default.
    return localConstructor.newInstance(enableIgnoreWhenOffline, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: IgnoreDispatchWhenOfflineConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enableIgnoreWhenOffline")
    booleanAdapter.toJson(writer, value_.enableIgnoreWhenOffline)
    writer.endObject()
  }
}
