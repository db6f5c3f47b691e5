/*
 * Converts AvailableService to and from JSON as a Moshi JsonAdapter. Delegate adapters for the
 * three properties come from the Moshi instance at construction. fromJson walks the object's keys
 * once, hands each known key's value to its delegate, and clears one mask bit per key it sees. The
 * finished mask then picks either the plain constructor or a reflective one that fills in Kotlin
 * defaults for unseen keys. toJson writes all three keys in a fixed order, nulls included.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableService>() {
  /**
   * The order of these names gives selectName its indexes 0, 1 and 2, which the when branches in
   * fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service",
      "service_group", "service_hours")

  private val nullableServiceAdapter: JsonAdapter<AvailableService.Service?> =
      moshi.adapter(AvailableService.Service::class.java, emptySet(), "service")

  private val nullableServiceGroupAdapter: JsonAdapter<AvailableService.ServiceGroup?> =
      moshi.adapter(AvailableService.ServiceGroup::class.java, emptySet(), "serviceGroup")

  private val nullableListOfServiceHoursAdapter:
      JsonAdapter<List<AvailableService.ServiceHour?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableService.ServiceHour::class.java), emptySet(), "serviceHours")

  @Volatile
  private var constructorRef: Constructor<AvailableService>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AvailableService)"

  override fun fromJson(reader: JsonReader): AvailableService {
    var service: AvailableService.Service? = null
    var serviceGroup: AvailableService.ServiceGroup? = null
    var serviceHours: List<AvailableService.ServiceHour?>? = null
    // Starts with every bit set. Reading service, service_group or service_hours clears bit 0, 1
    // or 2, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          service = nullableServiceAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          serviceGroup = nullableServiceGroupAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          serviceHours = nullableListOfServiceHoursAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is all ones except the low three bits, meaning every key appeared. If only "service" was
    // read, the mask is -2 and the else branch runs.
    if (mask0 == -8) {
      return AvailableService(
        service,
        serviceGroup,
        serviceHours
      )
    } else {
      // The looked-up constructor takes the three values, the mask and a marker argument. Each bit
      // still set in the mask makes it use that property's declared default instead of the null
      // passed in.
      val localConstructor: Constructor<AvailableService> = this.constructorRef ?:
          AvailableService::class.java.getDeclaredConstructor(AvailableService.Service::class.java,
              AvailableService.ServiceGroup::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          service,
          serviceGroup,
          serviceHours,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailableService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service")
    nullableServiceAdapter.toJson(writer, value_.service)
    writer.name("service_group")
    nullableServiceGroupAdapter.toJson(writer, value_.serviceGroup)
    writer.name("service_hours")
    nullableListOfServiceHoursAdapter.toJson(writer, value_.serviceHours)
    writer.endObject()
  }
}
