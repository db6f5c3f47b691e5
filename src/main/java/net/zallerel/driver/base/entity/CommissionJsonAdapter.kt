/*
 * Converts Commission to and from a JSON object with three string keys and two list keys. fromJson
 * clears one mask bit for each key it reads, skips unknown keys and builds the object. It uses the
 * plain constructor when all five keys were present, and otherwise a cached reflective
 * default-arguments constructor, so absent fields get Commission's defaults. toJson writes all
 * five keys in a fixed order through the same three field adapters.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class CommissionJsonAdapter(moshi: Moshi) : JsonAdapter<Commission>() {
	/**
	 * The position of each name gives its when branch and its mask bit, so reordering this list
	 * requires changing both to match.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("base", "base_fee", "total", "addons",
	        "surcharge")
	private val nullableStringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "base")

	/**
	 * Built from a parameterized List type so that elements are decoded as PaymentAddons and not
	 * as generic maps; the surcharge adapter below does the same for PaymentSurcharge.
	 */
	private val nullableListOfPaymentAddonsAdapter: JsonAdapter<List<PaymentAddons>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentAddons::class.java), emptySet(), "addons")

	private val nullableListOfPaymentSurchargeAdapter: JsonAdapter<List<PaymentSurcharge>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentSurcharge::class.java), emptySet(), "surcharge")

	@Volatile private var constructorRef: Constructor<Commission>? = null
	/**
	 * 32 is the exact result length: 21 characters of prefix, 10 of name and 1 parenthesis.
	 */
	override fun toString(): String = buildString(32) {
		append("GeneratedJsonAdapter(").append("Commission").append(')')
	}
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): Commission {
		reader.beginObject()
		var mask0 = -1
		var base: String? = null
		var baseFee: String? = null
		var total: String? = null
		var addons: List<PaymentAddons>? = null
		var surcharge: List<PaymentSurcharge>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

				0 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

				1 -> {
                    baseFee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

				2 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

				3 -> {
                    // A present key always clears its bit, so "addons": null yields a null list,
                    // while an absent addons key yields the default empty list.
                    addons = nullableListOfPaymentAddonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

				4 -> {
                    surcharge = nullableListOfPaymentSurchargeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
		}
		reader.endObject()
		// 0xffffffe0 means bits 0 to 4 are all cleared, so all five keys were read.
		if (mask0 == 0xffffffe0.toInt()) {
			return Commission(base, baseFee, total, addons, surcharge)
		}
		@Suppress("unchecked_cast") var localConstructor = constructorRef
        if (localConstructor == null) {
			// The list parameters are declared as raw List because the element types are erased at
			// runtime; the trailing Int is the mask and the marker slot gets null. For example,
			// JSON holding only total leaves mask 0xfffffffb, so base, baseFee, addons and
			// surcharge take their defaults.
			val parameterTypes = arrayOf(String::class.java, String::class.java, String::class.java,
		        List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			localConstructor = Commission::class.java.getDeclaredConstructor(*parameterTypes)
			constructorRef = localConstructor
		}
		val localInstance = localConstructor.newInstance(base, baseFee, total, addons, surcharge,
			mask0, null)
		return localInstance
	}

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Commission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named and passed to their adapters; whether a null pair is emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("base_fee")
        nullableStringAdapter.toJson(writer, value_.baseFee)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("addons")
        nullableListOfPaymentAddonsAdapter.toJson(writer, value_.addons)
        writer.name("surcharge")
        nullableListOfPaymentSurchargeAdapter.toJson(writer, value_.surcharge)
        writer.endObject()
    }
}
