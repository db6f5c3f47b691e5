/*
 * Converts OrderHistory.OrderHistoryService to and from a JSON object with the keys icon_url,
 * service_id, service_type and display_name. fromJson reads the keys in any order and records in a
 * bitmask which ones appeared. If all four appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin defaults constructor through reflection, so absent properties keep
 * their declared defaults; that constructor is looked up once and cached in constructorRef. toJson
 * writes all four keys in a fixed order.
 */
package net.zallerel.driver.base.entity



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class OrderHistory_OrderHistoryServiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistory.OrderHistoryService>() {
  /**
   * A key's index in this list is both the selectName result and the mask bit that fromJson
   * clears, so icon_url is bit 0 and display_name is bit 3; reordering the list means renumbering
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "service_id",
      "service_type", "display_name")

  /**
   * This adapter is reused for service_type and display_name as well as icon_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceId")

  @Volatile
  private var constructorRef: Constructor<OrderHistory.OrderHistoryService>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderHistory.OrderHistoryService)"

  override fun fromJson(reader: JsonReader): OrderHistory.OrderHistoryService {
    var iconUrl: String? = null
    var serviceId: Int? = null
    var serviceType: String? = null
    var displayName: String? = null
    reader.beginObject()
    // mask0 starts with every bit set, and each key seen clears its bit even when its value is
    // JSON null, so an explicit null yields null rather than the default. For example, an object
    // with only icon_url and display_name leaves 0xfffffff6.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          serviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffff0 only when bits 0 to 3 are all cleared, meaning every key appeared; a
    // duplicate key just overwrites the earlier value.
    if (mask0 == 0xfffffff0.toInt()) {
      return OrderHistory.OrderHistoryService(
        iconUrl = iconUrl,
        serviceId = serviceId,
        serviceType = serviceType,
        displayName = displayName
      )
    } else {
      // Some properties were absent: let the defaults constructor fill them in
      @Suppress("UNCHECKED_CAST") val localConstructor=this.constructorRef ?:
          OrderHistory.OrderHistoryService::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // A set bit in the mask tells the constructor to use that argument's default, so 0xfffffff6
      // gives serviceId and serviceType their defaults; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(iconUrl,
          serviceId,
          serviceType,
          displayName,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderHistory.OrderHistoryService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("service_id")
    nullableIntAdapter.toJson(writer, value_.serviceId)
    writer.name("service_type")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
