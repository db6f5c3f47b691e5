/*
 * Converts JSON objects with "id" and "name" to and from
 * AvailableService.Service.AvailableDropoffAreas. fromJson reads every key once, ignores keys it
 * does not know and clears one mask bit for each known key. If both keys were seen it calls the
 * primary constructor; otherwise it goes through a cached reflective constructor that applies
 * defaults. toJson is the reverse and emits both keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.AvailableService.Service.AvailableDropoffAreas
import com.squareup.moshi.internal.Util

class AvailableService_Service_AvailableDropoffAreasJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableDropoffAreas>() {
  /**
   * Order matters: selectName returns 0 for id and 1 for name, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<AvailableDropoffAreas>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(AvailableService.Service.AvailableDropoffAreas)") }

  override fun fromJson(reader: JsonReader): AvailableDropoffAreas {
    var areaId: Int? = null
    var areaName: String? = null
    // Every bit starts set; id clears bit 0 and name clears bit 1, so -4 means both were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          areaId = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          areaName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic defaults constructor.
    return if (mask0 == -4) {
      AvailableDropoffAreas(
          id = areaId,
          name = areaName,
      )
    } else {
      // Reached when one or both keys are missing; for example, an empty object keeps the mask at
      // -1, so both id and name take their Kotlin defaults. The parameter list must match the
      // class's primary constructor followed by the Int mask and the marker.
      val localConstructor = this.constructorRef ?:
          AvailableDropoffAreas::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        this.constructorRef = it
      }
      // The trailing null is passed for the marker parameter, which exists only to separate this
      // constructor from the primary one.
      localConstructor.newInstance(
          areaId,
          areaName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailableDropoffAreas?) {
    // Throws for null instead of writing JSON null; wrapping the adapter with nullSafe handles
    // null values.
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
