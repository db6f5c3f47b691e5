/*
 * Maps a Payment to and from a JSON object with fifteen snake_case keys. Fourteen keys are read as
 * nullable strings, and commission is delegated to the adapter Moshi supplies for Commission.
 * fromJson fills locals while a bit mask records which keys appeared. It then calls the
 * constructor with every argument, or, when a key was missing, a cached reflective constructor
 * that fills the gaps with declared defaults. toJson emits all fifteen keys in options order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  /**
   * Cache for the reflective defaults constructor, looked up lazily on the first incomplete
   * object; volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<Payment>? = null

  /**
   * A key's position in this list is the number selectName returns and the bit cleared in
   * fromJson; commission is index 7 and so bit 7.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("order_id", "total_fee", "total_pay", "addons_fee", "discount",
      "surcharges_fee", "cash_to_collect", "commission", "distance", "base_fee", "net_income",
      "trip_duration", "distance_unit", "currency_code", "payment_method")

  /**
   * Shared by all fourteen String properties, with orderId only the name handed to Moshi.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderId")

  /**
   * The nested commission object is read and written entirely by this delegate, which is resolved
   * once when the adapter is built.
   */
  private val nullableCommissionAdapter: JsonAdapter<Commission?> =
      moshi.adapter<Commission?>(Commission::class.java, emptySet(), "commission")

  /**
   * 29 is the exact output length: 21 for the prefix, 7 for Payment and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payment").append(')') }

  public override fun fromJson(reader: JsonReader): Payment {
    // Each bit still set marks a property absent from the JSON, so its default is used.
    var mask0 = -1
    var orderId: String? = null
    var totalFee: String? = null
    var totalPay: String? = null
    var addonsFee: String? = null
    var discount: String? = null
    var surchargesFee: String? = null
    var cashToCollect: String? = null
    var commission: Commission? = null
    var distance: String? = null
    var baseFee: String? = null
    var netIncome: String? = null
    var tripDuration: String? = null
    var distanceUnit: String? = null
    var currencyCode: String? = null
    var paymentMethod: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // Amounts such as fees and totals stay strings; this adapter does no numeric parsing.
          totalFee = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          totalPay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          addonsFee = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          discount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          surchargesFee = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          cashToCollect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // A JSON null for commission yields a null Commission and still clears bit 7, so the
          // declared default is not used.
          commission = nullableCommissionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          distance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          baseFee = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          netIncome = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          tripDuration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          distanceUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value, nested or not, are discarded without touching the
          // mask, so extra keys never affect the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fifteen properties were present.
    if (mask0 == 0xffff8000.toInt()) {
      // Example: fifteen keys clear bits 0 to 14 and turn -1 into 0xFFFF8000; a body lacking only
      // commission leaves 0xFFFF8080 and falls through to the reflective path.
      return Payment(
          orderId = orderId,
          totalFee = totalFee,
          totalPay = totalPay,
          addonsFee = addonsFee,
          discount = discount,
          surchargesFee = surchargesFee,
          cashToCollect = cashToCollect,
          commission = commission,
          distance = distance,
          baseFee = baseFee,
          netIncome = netIncome,
          tripDuration = tripDuration,
          distanceUnit = distanceUnit,
          currencyCode = currencyCode,
          paymentMethod = paymentMethod
      )
    }
    // The types must follow the declared constructor order, with Commission in eighth place, then
    // the primitive int mask and the marker; any mismatch makes getDeclaredConstructor throw.
    val localConstructor: Constructor<Payment> = this.constructorRef
        ?: Payment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Commission::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With mask 0xFFFF8080, bit 7 is the only one of the low fifteen still set, so commission gets
    // its declared default while the other fourteen take the parsed values.
    return localConstructor.newInstance(orderId, totalFee, totalPay, addonsFee, discount,
        surchargesFee, cashToCollect, commission, distance, baseFee, netIncome, tripDuration,
        distanceUnit, currencyCode, paymentMethod, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Payment?) {
    // Passing null throws; the check also smart-casts value_ for the property reads below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("total_fee")
    nullableStringAdapter.toJson(writer, value_.totalFee)
    writer.name("total_pay")
    nullableStringAdapter.toJson(writer, value_.totalPay)
    writer.name("addons_fee")
    nullableStringAdapter.toJson(writer, value_.addonsFee)
    writer.name("discount")
    nullableStringAdapter.toJson(writer, value_.discount)
    writer.name("surcharges_fee")
    nullableStringAdapter.toJson(writer, value_.surchargesFee)
    writer.name("cash_to_collect")
    nullableStringAdapter.toJson(writer, value_.cashToCollect)
    writer.name("commission")
    nullableCommissionAdapter.toJson(writer, value_.commission)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value_.distance)
    writer.name("base_fee")
    nullableStringAdapter.toJson(writer, value_.baseFee)
    writer.name("net_income")
    nullableStringAdapter.toJson(writer, value_.netIncome)
    writer.name("trip_duration")
    nullableStringAdapter.toJson(writer, value_.tripDuration)
    writer.name("distance_unit")
    nullableStringAdapter.toJson(writer, value_.distanceUnit)
    writer.name("currency_code")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
