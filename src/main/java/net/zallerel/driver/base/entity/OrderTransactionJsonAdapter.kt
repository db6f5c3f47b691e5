/*
 * Converts OrderTransaction objects to and from JSON objects with snake_case keys, handing each
 * field to a Moshi adapter for String, Double or one of the nested Driver, Vehicle and
 * PaymentClient types. Reading walks the object once. It stores each known key's value and clears
 * the matching bit in a mask whose bit positions follow the order of the key list. After the
 * object closes, the mask decides between the plain constructor and a reflectively cached defaults
 * constructor that fills absent fields. Writing emits the same seventeen keys in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds only adapters resolved once from the given Moshi instance plus the cached constructor, so
 * one instance is reused across reads and writes.
 */
class OrderTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTransaction>() {

  /**
   * A name's position in this list is both the index selectName returns and that key's mask bit,
   * with payment_client at index 16 as the last bit. Reordering names here means renumbering both
   * the when branches and the bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "discount", "currency",
      "base_fee", "total_pay", "total_fee", "addons_fee", "surcharge_fee", "expired_at", "distance",
      "distance_unit", "transaction_id", "service_provider", "payment_method_code", "driver",
      "vehicle", "payment_client")

  /**
   * One String adapter serves all seven string fields; the last argument is only the property
   * label Moshi reports if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * The boxed Double class is requested so that JSON null can come back as null; the same adapter
   * serves all seven numeric fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  private val nullableDriverAdapter: JsonAdapter<OrderTransaction.Driver?> =
      moshi.adapter(OrderTransaction.Driver::class.java, emptySet(), "driver")

  private val nullableVehicleAdapter: JsonAdapter<OrderTransaction.Vehicle?> =
      moshi.adapter(OrderTransaction.Vehicle::class.java, emptySet(), "vehicle")

  private val nullablePaymentClientAdapter: JsonAdapter<OrderTransaction.PaymentClient?> =
      moshi.adapter(OrderTransaction.PaymentClient::class.java, emptySet(), "paymentClient")

  /**
   * The defaults constructor is found by reflection on the first read that lacks a key, then
   * reused. Volatile makes the cached value visible to other threads; if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<OrderTransaction>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderTransaction)"

  /**
   * A key given as JSON null still clears its bit, so the field becomes null rather than its
   * default. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): OrderTransaction {
    reader.beginObject()
    // Each property read clears its bit; set bits mark properties left to their defaults.
    var mask0 = -1
    var orderId: String? = null
    var discount: Double? = null
    var currency: String? = null
    var baseFee: Double? = null
    var totalPay: Double? = null
    var totalFee: Double? = null
    var addonsFee: Double? = null
    var surchargeFee: Double? = null
    var expiredAt: String? = null
    var distance: Double? = null
    var distanceUnit: String? = null
    var transactionId: String? = null
    var serviceProvider: String? = null
    var paymentMethodCode: String? = null
    var driver: OrderTransaction.Driver? = null
    var vehicle: OrderTransaction.Vehicle? = null
    var paymentClient: OrderTransaction.PaymentClient? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          discount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          baseFee = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          totalPay = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          totalFee = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          addonsFee = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          surchargeFee = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          expiredAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          distance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          distanceUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          transactionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          serviceProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          paymentMethodCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          driver = nullableDriverAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          vehicle = nullableVehicleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          paymentClient = nullablePaymentClientAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seventeen keys map to bits 0 through 16, and clearing all of them from -1 leaves only bits
    // 17 to 31 set, which is 0xfffe0000. If, say, discount is absent, bit 1 stays set, the mask is
    // 0xfffe0002, and this test fails.
    if (mask0 == 0xfffe0000.toInt()) {
      // Every property was present, so the primary constructor is enough.
      return OrderTransaction(
          orderId = orderId,
          discount = discount,
          currency = currency,
          baseFee = baseFee,
          totalPay = totalPay,
          totalFee = totalFee,
          addonsFee = addonsFee,
          surchargeFee = surchargeFee,
          expiredAt = expiredAt,
          distance = distance,
          distanceUnit = distanceUnit,
          transactionId = transactionId,
          serviceProvider = serviceProvider,
          paymentMethodCode = paymentMethodCode,
          driver = driver,
          vehicle = vehicle,
          paymentClient = paymentClient
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderTransaction> = this.constructorRef
        ?: OrderTransaction::class.java.getDeclaredConstructor(String::class.java,
            Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            OrderTransaction.Driver::class.java, OrderTransaction.Vehicle::class.java,
            OrderTransaction.PaymentClient::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order. Then comes the mask, which tells the
    // constructor which parameters to replace with defaults, and then null for the marker
    // parameter that keeps this signature distinct.
    return localConstructor.newInstance(orderId, discount, currency, baseFee, totalPay, totalFee,
        addonsFee, surchargeFee, expiredAt, distance, distanceUnit, transactionId, serviceProvider,
        paymentMethodCode, driver, vehicle, paymentClient, mask0, null)
  }

  /**
   * Writes every field under the same key that fromJson reads. Whether a null field appears as a
   * key with a null value depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTransaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("base_fee")
    nullableDoubleAdapter.toJson(writer, value_.baseFee)
    writer.name("total_pay")
    nullableDoubleAdapter.toJson(writer, value_.totalPay)
    writer.name("total_fee")
    nullableDoubleAdapter.toJson(writer, value_.totalFee)
    writer.name("addons_fee")
    nullableDoubleAdapter.toJson(writer, value_.addonsFee)
    writer.name("surcharge_fee")
    nullableDoubleAdapter.toJson(writer, value_.surchargeFee)
    writer.name("expired_at")
    nullableStringAdapter.toJson(writer, value_.expiredAt)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("distance_unit")
    nullableStringAdapter.toJson(writer, value_.distanceUnit)
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.name("service_provider")
    nullableStringAdapter.toJson(writer, value_.serviceProvider)
    writer.name("payment_method_code")
    nullableStringAdapter.toJson(writer, value_.paymentMethodCode)
    writer.name("driver")
    nullableDriverAdapter.toJson(writer, value_.driver)
    writer.name("vehicle")
    nullableVehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("payment_client")
    nullablePaymentClientAdapter.toJson(writer, value_.paymentClient)
    writer.endObject()
  }
}
