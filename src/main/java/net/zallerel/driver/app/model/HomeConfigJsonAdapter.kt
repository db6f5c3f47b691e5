/*
 * Converts HomeConfig to and from JSON by reading its single "data" key through a list-of-Item
 * adapter taken from the Moshi instance. fromJson records in a mask whether the key was seen. If
 * it was, the primary constructor is called. If not, the Kotlin default-arguments constructor,
 * found by reflection and cached, applies the empty-list default. Unknown keys are skipped.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HomeConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfItemAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<HomeConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HomeConfig)"

  override fun fromJson(reader: JsonReader): HomeConfig {
    var items: List<Item>? = null
    // Bit 0 set means "data" has not been read yet; clearing it gives -2, the value checked after
    // the loop.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "data" throws instead of falling back to the default list.
          items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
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
      return HomeConfig(
          data = items as List<Item>
      )
    }
    // A missing field: the synthetic default-arguments constructor fills in its default
    val localConstructor: Constructor<HomeConfig> = constructorRef
        ?: HomeConfig::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(items, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: HomeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
