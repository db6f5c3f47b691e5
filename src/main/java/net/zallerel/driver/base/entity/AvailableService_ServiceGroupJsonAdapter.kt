/*
 * Converts JSON objects with the keys "id", "name" and "ordering" to and from
 * AvailableService.ServiceGroup through Moshi. fromJson reads the object in one pass, stores each
 * recognised value and clears a bit in a mask. It then uses that mask to choose how to build the
 * result. toJson always writes the same three keys in a fixed order. Both directions share the two
 * delegate adapters, and the reflective constructor is looked up once and then cached.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.AvailableService.ServiceGroup
import com.squareup.moshi.internal.Util

class AvailableService_ServiceGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceGroup>() {
  /**
   * selectName returns indices 0, 1 and 2 for these names, and those indices are the branch
   * numbers in fromJson, so reordering the names means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "ordering")

  /**
   * One adapter serves both id and ordering; the "id" argument is only the property name Moshi
   * puts in its error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ServiceGroup>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(AvailableService.ServiceGroup)") }

  override fun fromJson(reader: JsonReader): ServiceGroup {
    var groupId: Int? = null
    var groupName: String? = null
    var ordering: Int? = null
    // Starts with every bit set; reading id, name or ordering clears bit 0, 1 or 2, even when the
    // JSON value is null, so an explicit null is kept rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          groupId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          groupName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          ordering = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped; unknown keys are therefore ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic defaults constructor.
    return if (mask0 == -8) {
      ServiceGroup(
          id = groupId,
          name = groupName,
          ordering = ordering
      )
    } else {
      // Example: JSON with only id and name gives -1 and ~3 = -4, so bit 2 stays set and ordering
      // takes its Kotlin default, while id and name keep the parsed values.
      val localConstructor = this.constructorRef ?: ServiceGroup::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          groupId,
          groupName,
          ordering,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceGroup?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ordering")
    this.nullableIntAdapter.toJson(writer, value_.ordering)
    writer.endObject()
  }
}
