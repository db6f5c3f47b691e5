/*
 * Reads and writes ProviderSMS as a JSON object with the keys provider, icon_url and name, all
 * handled by one nullable string adapter. fromJson collects the values and records in a bitmask
 * which keys were seen. It then uses the direct constructor, or a lazily cached reflective one
 * that applies defaults for the missing keys. toJson always emits the three keys in the same
 * order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ProviderSMSJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderSMS>() {
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "icon_url", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "provider")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProviderSMS").append(')') }

  @Volatile
  private var constructorRef: Constructor<ProviderSMS>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ProviderSMS {
    var mask0 = -1
    // initialize properties with default values
    var provider: String? = null
    var iconUrl: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with a JSON null still clears its bit, so the null is passed on as
      // given rather than replaced by a default.
      when (reader.selectName(options)) {
        0 -> {
          provider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, an object with only name clears just bit 2, which leaves 0xfffffffb. That
    // differs from 0xfffffff8, so the reflective branch runs and provider and iconUrl take their
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProviderSMS(
        provider,
        iconUrl,
        name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ProviderSMS> = this.constructorRef ?:
          ProviderSMS::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
           this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace.
      val instance = localConstructor.newInstance(
        provider,
        iconUrl,
        name,
        mask0,
        null
        )
      return instance
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ProviderSMS?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties also go through the string adapter, and whether their key then appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)

    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.endObject()
  }
}
