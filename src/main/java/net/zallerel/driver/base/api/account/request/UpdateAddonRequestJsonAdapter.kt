/*
 * Converts UpdateAddonRequest to and from a JSON object whose only key, enable, holds an integer
 * list. fromJson clears bit 0 of mask0 when enable is read. If the key was present, it calls the
 * normal constructor; if it was absent, it calls Kotlin's synthetic defaults constructor, which
 * supplies the empty-list default. That constructor is found by reflection once and cached in
 * constructorRef. toJson always writes the enable key.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateAddonRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAddonRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable")

  /**
   * The element type is the boxed Integer class, because a List holds objects; the resulting
   * adapter reads a JSON array of numbers.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "enable")

  /**
   * Cached reflective constructor. A race between threads only repeats an equal lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateAddonRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateAddonRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateAddonRequest {
    var enable: List<Int>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for enable throws rather than falling back to the empty-list default.
          enable = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
              "enable", reader)
          // Clears bit 0, the position of enable, marking it as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when enable was read. Because a null value throws above, enable is non-null here
    // and the non-null assertion cannot fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateAddonRequest(
          enable = enable!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateAddonRequest> = this.constructorRef ?:
          UpdateAddonRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Reached only when enable was absent: enable is null, and mask0 is still -1 with bit 0 set,
      // so the constructor substitutes emptyList. The trailing null fills the default-constructor
      // marker parameter.
      return localConstructor.newInstance(
          enable,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAddonRequest?) {
    // A null request is rejected here; wrap the adapter with nullSafe to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    listOfIntAdapter.toJson(writer, value_.enable)
    writer.endObject()
  }
}
