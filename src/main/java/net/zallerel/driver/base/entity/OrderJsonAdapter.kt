/*
 * Converts Order to and from a JSON object of fifteen snake_case keys, all optional. fromJson
 * walks the object once, sends each key by its option index to one of six type-specific delegate
 * adapters, and clears that index's bit in mask0. When all fifteen keys were seen, it calls
 * Order's constructor directly. Otherwise it calls the Kotlin defaults constructor through
 * reflection and passes mask0, so absent keys take Order's declared defaults. toJson emits the
 * same fifteen keys in the same order.
 */
package net.zallerel.driver.base.entity



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class OrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Order>() {
  /**
   * selectName returns a key's position in this list, and position i is bit i of mask0. The
   * options, the when branches, the reflective parameter list and the newInstance arguments must
   * all follow Order's constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_name",
      "service_type", "currency", "addons", "payment_method", "order_fee", "path_distance",
      "pickup_distance", "pickup_eta", "cash_on_delivery", "hour_package", "distance_package",
      "dispatch_timeout", "dispatch_time", "path")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "service_name")

  /**
   * Both list properties decode into ArrayList; PathOrder elements are converted by whatever
   * adapter the same Moshi instance supplies.
   */
  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(), "addons")

  /**
   * This adapter is shared by all six Int keys: order_fee, path_distance, pickup_eta,
   * hour_package, distance_package and dispatch_timeout.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order_fee")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "pickup_distance")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cash_on_delivery")

  private val nullableArrayListOfPathOrderAdapter:
      JsonAdapter<ArrayList<PathOrder>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      PathOrder::class.java), emptySet(), "path")

  @Volatile
  private var constructorRef: Constructor<Order>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  /**
   * Each call returns a new Order; a value of the wrong JSON type makes the delegate adapter throw
   * before any object is built.
   */
  override fun fromJson(reader: JsonReader): Order {
    var serviceName: String? = null
    var serviceType: String? = null
    var currency: String? = null
    var addons: ArrayList<String>? = null
    var paymentMethod: String? = null
    var orderFee: Int? = null
    var pathDistance: Int? = null
    var pickupDistance: Double? = null
    var pickupEta: Int? = null
    var cashOnDelivery: Long? = null
    var hourPackage: Int? = null
    var distancePackage: Int? = null
    var dispatchTimeout: Int? = null
    var dispatchTime: String? = null
    var path: ArrayList<PathOrder>? = null
    reader.beginObject()
    // -1 has all 32 bits set. The upper 17 are never cleared, which is why the full-object test
    // compares against 0xffff8000 rather than 0.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          addons = nullableArrayListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          orderFee = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pathDistance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pickupDistance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          pickupEta = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          cashOnDelivery = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hourPackage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          distancePackage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          dispatchTimeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          dispatchTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // Bit 14 is the highest one used, so the fifteen property bits together fill 0x7fff.
          path = nullableArrayListOfPathOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // This is true only when all fifteen keys appeared. A duplicate key does not count twice: it
    // clears a bit that is already cleared and overwrites the earlier value.
    if (mask0 == 0xffff8000.toInt()) {
      return Order(
        serviceName = serviceName,
        serviceType = serviceType,
        currency = currency,
        addons = addons,
        paymentMethod = paymentMethod,
        orderFee = orderFee,
        pathDistance = pathDistance,
        pickupDistance = pickupDistance,
        pickupEta = pickupEta,
        cashOnDelivery = cashOnDelivery,
        hourPackage = hourPackage,
        distancePackage = distancePackage,
        dispatchTimeout = dispatchTimeout,
        dispatchTime = dispatchTime,
        path = path
      )
    } else {
      // Some properties were absent: let the defaults constructor fill them in
      @Suppress("UNCHECKED_CAST") val localConstructor=this.constructorRef ?:
          Order::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, ArrayList::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, ArrayList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // Example: an object holding only service_name and path leaves mask0 = 0xffffbffe. Bits 1 to
      // 13 stay set, so serviceType through dispatchTime get Order's defaults, while serviceName
      // and path use the parsed values. The final null fills the marker slot.
      return localConstructor.newInstance(serviceName,
          serviceType,
          currency,
          addons,
          paymentMethod,
          orderFee,
          pathDistance,
          pickupDistance,
          pickupEta,
          cashOnDelivery,
          hourPackage,
          distancePackage,
          dispatchTimeout,
          dispatchTime,
          path,
          mask0,
          null)
    }
  }

  /**
   * Every key is written even when its value is null; whether a null pair reaches the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service_name")
    nullableStringAdapter.toJson(writer, value_.serviceName)
    writer.name("service_type")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("addons")
    nullableArrayListOfStringAdapter.toJson(writer, value_.addons)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("order_fee")
    nullableIntAdapter.toJson(writer, value_.orderFee)
    writer.name("path_distance")
    nullableIntAdapter.toJson(writer, value_.pathDistance)
    writer.name("pickup_distance")
    nullableDoubleAdapter.toJson(writer, value_.pickupDistance)
    writer.name("pickup_eta")
    nullableIntAdapter.toJson(writer, value_.pickupEta)
    writer.name("cash_on_delivery")
    nullableLongAdapter.toJson(writer, value_.cashOnDelivery)
    writer.name("hour_package")
    nullableIntAdapter.toJson(writer, value_.hourPackage)
    writer.name("distance_package")
    nullableIntAdapter.toJson(writer, value_.distancePackage)
    writer.name("dispatch_timeout")
    nullableIntAdapter.toJson(writer, value_.dispatchTimeout)
    writer.name("dispatch_time")
    nullableStringAdapter.toJson(writer, value_.dispatchTime)
    writer.name("path")
    nullableArrayListOfPathOrderAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
