/*
 * Converts TransactionData to and from Moshi JSON objects with ten snake_case keys. created_at is
 * read as a boxed Long, and every other key is read as a nullable String. fromJson reads the keys
 * in any order and clears one mask bit per key seen. When all ten keys are present, it calls the
 * primary constructor directly. Otherwise it calls a cached reflective defaults constructor that
 * uses the mask to fill absent properties with their declared defaults. toJson writes every key in
 * one fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * @see net.zallerel.driver.base.entity.TransactionData
 */
class TransactionDataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionData>() {
  /**
   * Indexes 0 to 9 from this list select the when branches in fromJson, and each index n clears
   * mask bit n, so reordering keys here means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "service_name",
      "transaction_type_display",
      "code",
      "currency",
      "amount_text",
      "status",
      "created_at",
      "payment_trans_id",
      "external_id"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Long type lets a JSON null for created_at become a Kotlin null instead of failing as
   * a primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  @Volatile
  private var constructorRef: Constructor<TransactionData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TransactionData").append(')')
    }

  override fun fromJson(reader: JsonReader): TransactionData {
    var id: String? = null
    var serviceName: String? = null
    var transactionTypeDisplay: String? = null
    var code: String? = null
    var currency: String? = null
    var amountText: String? = null
    var status: String? = null
    var createdAt: Long? = null
    var paymentTransId: String? = null
    var externalId: String? = null
    // All bits start set; each key clears its bit even for a JSON null, so an explicit null
    // replaces the default. A repeated key overwrites the earlier value, and an unknown key is
    // skipped together with its value.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          transactionTypeDisplay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          amountText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          createdAt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          paymentTransId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          externalId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1024 is -1 with the low ten bits cleared, so this path runs only when every key appeared;
    // for example, omitting only created_at leaves bit 7 set, giving -896, and takes the
    // reflective path.
    if (mask0 == -1024) {
      @Suppress("UNCHECKED_CAST")
      return TransactionData(
        id = id,
        serviceName = serviceName,
        transactionTypeDisplay = transactionTypeDisplay,
        code = code,
        currency = currency,
        amountText = amountText,
        status = status,
        createdAt = createdAt,
        paymentTransId = paymentTransId,
        externalId = externalId
      )
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter types must match the defaults constructor exactly: the ten properties in
        // declaration order with createdAt boxed, then the Int mask and the marker. Any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        @Suppress("UNCHECKED_CAST") constructorRef =
            TransactionData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this@TransactionDataJsonAdapter.constructorRef = constructorRef
      }
      // The trailing null fills the marker slot, and each bit still set in mask0 tells the
      // constructor to use the default for that parameter.
      return constructorRef.newInstance(
          id, serviceName, transactionTypeDisplay, code, currency, amountText, status, createdAt,
          paymentTransId, externalId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TransactionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are written on every call in this order, and whether null values appear in the
    // output follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("service_name")
    nullableStringAdapter.toJson(writer, value_.serviceName)

    writer.name("transaction_type_display")
    nullableStringAdapter.toJson(writer, value_.transactionTypeDisplay)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("amount_text")
    nullableStringAdapter.toJson(writer, value_.amountText)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("created_at")
    nullableLongAdapter.toJson(writer, value_.createdAt)

    writer.name("payment_trans_id")
    nullableStringAdapter.toJson(writer, value_.paymentTransId)

    writer.name("external_id")
    nullableStringAdapter.toJson(writer, value_.externalId)

    writer.endObject()
  }
}
