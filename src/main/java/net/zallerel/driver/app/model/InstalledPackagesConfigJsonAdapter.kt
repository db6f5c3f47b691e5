/*
 * Maps InstalledPackagesConfig to and from a JSON object with the keys
 * "installed_packages_android" and "data". Each key that is read clears its own bit in a mask: bit
 * 0 for the string and bit 1 for the list. When both keys were seen, the primary constructor runs.
 * Otherwise the cached reflective default-arguments constructor fills the missing ones with "" or
 * an empty list. Both adapters accept null, so an explicit JSON null is kept as null rather than
 * replaced by a default.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstalledPackagesConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstalledPackagesConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "installed_packages_android", "data")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "installedPackages")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<InstalledPackagesConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InstalledPackagesConfig)"

  override fun fromJson(reader: JsonReader): InstalledPackagesConfig {
    var installedPackages: String? = null
    var packageList: List<String>? = null
    // Trace: with both keys present, -1 and ~1 gives -2, then -2 and ~2 gives -4, the value
    // checked below. With only "data" present the mask is -3, so the string takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          installedPackages = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          packageList = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      return InstalledPackagesConfig(
          installedPackages = installedPackages,
          data = packageList
      )
    }
    // Missing fields: the synthetic default-arguments constructor fills in their defaults
    val localConstructor: Constructor<InstalledPackagesConfig> = constructorRef
        ?: InstalledPackagesConfig::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(installedPackages, packageList, mask, null)
  }

  /**
   * Always writes both keys in declaration order, sending null values through the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: InstalledPackagesConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installed_packages_android")
    nullableStringAdapter.toJson(writer, value_.installedPackages)
    writer.name("data")
    nullableListOfStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
