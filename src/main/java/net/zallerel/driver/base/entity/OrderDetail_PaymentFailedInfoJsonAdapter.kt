/*
 * Converts OrderDetail.PaymentFailedInfo to and from a JSON object with the keys need_to_pay and
 * actual_paid, using one shared nullable String delegate for both. fromJson clears one mask bit
 * per key it reads and calls the constructor directly only when both keys appeared. Otherwise it
 * calls a cached defaults constructor so the missing values take their declared defaults. toJson
 * writes both keys back under the same names.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDetail_PaymentFailedInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetail.PaymentFailedInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("need_to_pay", "actual_paid")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "needToPay")

    @Volatile
    private var constructorRef: Constructor<OrderDetail.PaymentFailedInfo>? = null
        override fun toString(): kotlin.String {
            return "GeneratedJsonAdapter(OrderDetail.PaymentFailedInfo)"
        }

        override fun fromJson(reader: JsonReader): OrderDetail.PaymentFailedInfo {
            var needToPay: kotlin.String? = null
            var actualPaid: kotlin.String? = null
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        needToPay = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        actualPaid = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // 0xfffffffc is all ones with bits 0 and 1 cleared, meaning both keys were read. With
            // only need_to_pay present, mask0 is 0xfffffffe and the defaults constructor fills
            // actualPaid.
            if (mask0 == 0xfffffffc.toInt()) {
                return OrderDetail.PaymentFailedInfo(
                    needToPay = needToPay,
                    actualPaid = actualPaid
                )
            } else {
                val localConstructor: Constructor<OrderDetail.PaymentFailedInfo>? =
                    this.constructorRef
                val constructor = localConstructor ?:
                OrderDetail.PaymentFailedInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // mask0 tells the constructor which of the two values to replace with defaults,
                // and null fills the marker parameter.
                return constructor.newInstance(needToPay, actualPaid, mask0, null)
            }
        }

        /**
         * Throws on a null value instead of writing JSON null, so nullable output needs the
         * nullSafe wrapper.
         */
        override fun toJson(writer: JsonWriter, value_: OrderDetail.PaymentFailedInfo?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("need_to_pay")
            nullableStringAdapter.toJson(writer, value_.needToPay)
            writer.name("actual_paid")
            nullableStringAdapter.toJson(writer, value_.actualPaid)
            writer.endObject()
        }
    }
