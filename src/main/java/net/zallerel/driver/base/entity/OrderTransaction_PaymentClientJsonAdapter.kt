/*
 * Maps OrderTransaction.PaymentClient to and from a JSON object with html, view_type and
 * image_for_qr keys. The first two are read with a nullable String adapter, and the nested
 * image_for_qr object goes to whatever adapter Moshi supplies for ImageForQr. fromJson tracks seen
 * keys in a mask. It picks the plain constructor when all three appear and a cached defaults
 * constructor otherwise. toJson writes the three keys in the same order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTransaction_PaymentClientJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderTransaction.PaymentClient>() {

  private val options: JsonReader.Options = JsonReader.Options.of("html", "view_type", "image_for_qr")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "html")

  /**
   * Resolved through Moshi rather than built here, so the nested object is parsed and written by
   * the adapter registered for ImageForQr.
   */
  private val nullableImageForQrAdapter: JsonAdapter<OrderTransaction.ImageForQr?> =
      moshi.adapter(OrderTransaction.ImageForQr::class.java, emptySet(), "imageForQr")

  @Volatile
  private var constructorRef: Constructor<OrderTransaction.PaymentClient>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderTransaction.PaymentClient)"

  override fun fromJson(reader: JsonReader): OrderTransaction.PaymentClient {
    reader.beginObject()
    var html: String? = null
    var viewType: String? = null
    var imageForQr: OrderTransaction.ImageForQr? = null
    // Each property read clears its bit; set bits mark properties left to their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          html = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          viewType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // The nested object is consumed in full here, so a parse error inside it surfaces from
          // this call.
          imageForQr = nullableImageForQrAdapter.fromJson(reader)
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
    // Three keys use three bits, so the mask is 0xfffffff8 only when html, view_type and
    // image_for_qr were all read. A body containing just html leaves 0xfffffffe.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every property was present, so the primary constructor is enough.
      return OrderTransaction.PaymentClient(
          html = html,
          viewType = viewType,
          imageForQr = imageForQr
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<OrderTransaction.PaymentClient> = this.constructorRef
        ?: OrderTransaction.PaymentClient::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, OrderTransaction.ImageForQr::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask marks which parameters the constructor should fill with defaults; null fills the
    // trailing marker parameter.
    return localConstructor.newInstance(html, viewType, imageForQr, mask0, null)
  }

  /**
   * The nested ImageForQr is written through its own adapter, inside this object under
   * image_for_qr.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTransaction.PaymentClient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.name("view_type")
    nullableStringAdapter.toJson(writer, value_.viewType)
    writer.name("image_for_qr")
    nullableImageForQrAdapter.toJson(writer, value_.imageForQr)
    writer.endObject()
  }
}
