/*
 * Reads and writes PaymentMethodResponse as a JSON object of fifteen keys, using shared delegates
 * for strings, boxed booleans and a nested PaymentCode. Each recognised key sets its local
 * variable and clears its bit in a mask. After the object ends, a mask with all fifteen bits
 * cleared selects the direct constructor. Any other mask goes to a lazily cached reflective
 * constructor that applies declared defaults for the missing keys. toJson writes the same keys
 * back in options order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodResponse>() {
  /**
   * Written on the first read that misses a key; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethodResponse>? = null

  /**
   * Index here equals the when branch and the mask bit: is_default is 2 and cpm_status is 10, the
   * two boolean keys.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "country_payment_method_id", "is_default", "card_no", "card_type",
      "payment_code", "name_key", "default_name", "default_description", "description_key",
      "cpm_status", "bank_owner_name", "payment_method_code", "disable_reason",
      "account_payment_code")

  /**
   * Used for all twelve String properties, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Boxed Boolean, so a JSON null is kept as null; the one instance serves both isDefault and
   * cpmStatus.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  /**
   * The payment_code object is handed to whatever adapter Moshi resolves for PaymentCode, which
   * reads it to its closing brace before this loop continues.
   */
  private val nullablePaymentCodeAdapter: JsonAdapter<PaymentCode?> =
      moshi.adapter<PaymentCode?>(PaymentCode::class.java, emptySet(), "paymentCode")

  /**
   * 43 is 21 prefix characters, 21 for PaymentMethodResponse and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentMethodResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodResponse {
    // Each bit still set marks a property absent from the JSON, so its default is used.
    var mask0 = -1
    var id: String? = null
    var countryPaymentMethodId: String? = null
    var isDefault: Boolean? = null
    var cardNo: String? = null
    var cardType: String? = null
    var paymentCode: PaymentCode? = null
    var nameKey: String? = null
    var defaultName: String? = null
    var defaultDescription: String? = null
    var descriptionKey: String? = null
    var cpmStatus: Boolean? = null
    var bankOwnerName: String? = null
    var paymentMethodCode: String? = null
    var disableReason: String? = null
    var accountPaymentCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          countryPaymentMethodId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // A JSON null here stores null but still clears bit 2, so it differs from an absent
          // is_default, which takes the declared default.
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          paymentCode = nullablePaymentCodeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          nameKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          defaultName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          defaultDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          descriptionKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          cpmStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          bankOwnerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          paymentMethodCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          disableReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          accountPaymentCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value also skips any nested object or array it holds, so the next hasNext
          // sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fifteen properties were present.
    if (mask0 == 0xffff8000.toInt()) {
      // Example: all fifteen keys leave 0xFFFF8000 and reach this call; a body without cpm_status
      // leaves bit 10 set, giving 0xFFFF8400, and takes the reflective path instead.
      return PaymentMethodResponse(
          id = id,
          countryPaymentMethodId = countryPaymentMethodId,
          isDefault = isDefault,
          cardNo = cardNo,
          cardType = cardType,
          paymentCode = paymentCode,
          nameKey = nameKey,
          defaultName = defaultName,
          defaultDescription = defaultDescription,
          descriptionKey = descriptionKey,
          cpmStatus = cpmStatus,
          bankOwnerName = bankOwnerName,
          paymentMethodCode = paymentMethodCode,
          disableReason = disableReason,
          accountPaymentCode = accountPaymentCode
      )
    }
    // The listed types mirror the constructor: two boxed Boolean slots, PaymentCode sixth, then
    // the primitive int mask and the marker class.
    val localConstructor: Constructor<PaymentMethodResponse> = this.constructorRef
        ?: PaymentMethodResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
            PaymentCode::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With mask 0xFFFF8400, cpmStatus gets its declared default and the other fourteen arguments
    // are used as parsed; null fills the marker slot.
    return localConstructor.newInstance(id, countryPaymentMethodId, isDefault, cardNo, cardType,
        paymentCode, nameKey, defaultName, defaultDescription, descriptionKey, cpmStatus,
        bankOwnerName, paymentMethodCode, disableReason, accountPaymentCode, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
    // Null throws here, so writing a JSON null needs the adapter wrapped in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("country_payment_method_id")
    nullableStringAdapter.toJson(writer, value_.countryPaymentMethodId)
    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("card_no")
    nullableStringAdapter.toJson(writer, value_.cardNo)
    writer.name("card_type")
    nullableStringAdapter.toJson(writer, value_.cardType)
    writer.name("payment_code")
    // The nested payment code is written by the same delegate that parses it, so both directions
    // use one format for it.
    nullablePaymentCodeAdapter.toJson(writer, value_.paymentCode)
    writer.name("name_key")
    nullableStringAdapter.toJson(writer, value_.nameKey)
    writer.name("default_name")
    nullableStringAdapter.toJson(writer, value_.defaultName)
    writer.name("default_description")
    nullableStringAdapter.toJson(writer, value_.defaultDescription)
    writer.name("description_key")
    nullableStringAdapter.toJson(writer, value_.descriptionKey)
    writer.name("cpm_status")
    // Null booleans go to the delegate too; whether the pair is emitted depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.cpmStatus)
    writer.name("bank_owner_name")
    nullableStringAdapter.toJson(writer, value_.bankOwnerName)
    writer.name("payment_method_code")
    nullableStringAdapter.toJson(writer, value_.paymentMethodCode)
    writer.name("disable_reason")
    nullableStringAdapter.toJson(writer, value_.disableReason)
    writer.name("account_payment_code")
    nullableStringAdapter.toJson(writer, value_.accountPaymentCode)
    writer.endObject()
  }
}
