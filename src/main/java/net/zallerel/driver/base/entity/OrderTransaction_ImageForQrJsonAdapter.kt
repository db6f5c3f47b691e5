/*
 * Maps OrderTransaction.ImageForQr to and from a JSON object with three string keys, all handled
 * by one nullable String adapter. fromJson clears one mask bit per key it reads and skips unknown
 * keys. When all three bits are cleared it calls the plain constructor. Otherwise it hands the
 * mask to a defaults constructor found once by reflection and cached. toJson writes the three keys
 * back in list order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTransaction_ImageForQrJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTransaction.ImageForQr>() {

  /**
   * A name's index in this list is both the selectName result and its mask bit, so
   * image_national_payment is bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_qr", "image_local_bank",
      "image_national_payment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageQr")

  /**
   * Looked up only when some key is missing, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<OrderTransaction.ImageForQr>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderTransaction.ImageForQr)"

  override fun fromJson(reader: JsonReader): OrderTransaction.ImageForQr {
    reader.beginObject()
    var imageQr: String? = null
    var imageLocalBank: String? = null
    var imageNationalPayment: String? = null
    // Each property read clears its bit; set bits mark properties left to their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageQr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          imageLocalBank = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          imageNationalPayment = nullableStringAdapter.fromJson(reader)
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
    // Clearing three bits from -1 gives 0xfffffff8. If image_local_bank is missing, bit 1 stays
    // set and the mask is 0xfffffffa, so the defaults constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every property was present, so the primary constructor is enough.
      return OrderTransaction.ImageForQr(
          imageQr = imageQr,
          imageLocalBank = imageLocalBank,
          imageNationalPayment = imageNationalPayment
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderTransaction.ImageForQr> = this.constructorRef
        ?: OrderTransaction.ImageForQr::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing the raw mask lets the constructor substitute defaults only where bits are still set;
    // the final null fills the marker parameter.
    return localConstructor.newInstance(imageQr, imageLocalBank, imageNationalPayment, mask0, null)
  }

  /**
   * A null value throws instead of writing JSON null, so callers needing nullable output must use
   * the nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTransaction.ImageForQr?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_qr")
    nullableStringAdapter.toJson(writer, value_.imageQr)
    writer.name("image_local_bank")
    nullableStringAdapter.toJson(writer, value_.imageLocalBank)
    writer.name("image_national_payment")
    nullableStringAdapter.toJson(writer, value_.imageNationalPayment)
    writer.endObject()
  }
}
