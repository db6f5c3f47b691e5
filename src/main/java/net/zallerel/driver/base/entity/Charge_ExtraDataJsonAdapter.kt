/*
 * Converts Charge.ExtraData to and from a JSON object with nine snake_case keys. fromJson reads
 * keys in any order, skips unknown ones and records in a bit mask which keys appeared. It then
 * calls the plain constructor, or, when keys are missing, a default-arguments constructor that it
 * finds by reflection and caches in constructorRef. toJson writes all nine keys in a fixed order,
 * and one Double adapter and one String adapter serve every field.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class Charge_ExtraDataJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Charge.ExtraData>() {
	/**
	 * Order matters: selectName returns a key's index in this list, and that index picks the when
	 * branch below and the mask bit the branch clears.
	 */
	private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("total_energy",
	        "start_soc", "end_soc", "station_model", "station_vendor", "station_serial_number", "currency",
	        "total_fee", "total_time")

	/**
	 * Boxed Double is used so that the nullable fields can hold null; the last argument only
	 * labels the adapter, and all four Double fields share it.
	 */
	private val nullableDoubleAdapter: com.squareup.moshi.JsonAdapter<Double> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "totalEnergy")

	private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "stationModel")

	@Volatile private var constructorRef: Constructor<Charge.ExtraData>? = null
	/**
	 * 38 is the exact length of the result: 21 characters of prefix, 16 of class name and 1
	 * parenthesis.
	 */
	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("Charge.ExtraData").append(')')
	}
	@Throws(IOException::class)
	override fun fromJson(reader: com.squareup.moshi.JsonReader): Charge.ExtraData {
		reader.beginObject()
		// All bits start set, and each key that is read clears its own bit, so a bit still set
		// afterwards marks an absent key.
		var mask0 = -1
		var totalEnergy: Double? = null
		var startSoc: Double? = null
		var endSoc: Double? = null
		var stationModel: String? = null
		var stationVendor: String? = null
		var stationSerialNumber: String? = null
		var currency: String? = null
		var totalFee: Double? = null
		var totalTime: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

				0 -> {
                    totalEnergy = nullableDoubleAdapter.fromJson(reader)
                    // A JSON null clears the bit too, so an explicit null is passed on as null
                    // rather than replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

				1 -> {
                    startSoc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

				2 -> {
                    endSoc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

				3 -> {
                    stationModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

				4 -> {
                    stationVendor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

				5 -> {
                    stationSerialNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

				6 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

				7 -> {
                    totalFee = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

				8 -> {
                    totalTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
		}
		reader.endObject()
		// This holds only when bits 0 to 8 are all cleared, meaning all nine keys appeared.
		if (mask0 == 0xfffffe00.toInt()) {
			return Charge.ExtraData(totalEnergy, startSoc, endSoc, stationModel, stationVendor, stationSerialNumber, currency,
				totalFee, totalTime)
		}
		@Suppress("unchecked_cast") var localConstructor = constructorRef
        if (localConstructor == null) {
			// Kotlin's default-arguments constructor takes the nine values, the Int mask and a
			// marker (passed as null), and each set bit means use the declared default. For
			// example, JSON with only total_energy and currency gives mask 0xffffffbe, so the
			// other seven parameters take their defaults.
			val parameterTypes = arrayOf(Double::class.javaObjectType, Double::class.javaObjectType,
		        Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
		        String::class.java, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
		        Util.DEFAULT_CONSTRUCTOR_MARKER)
			localConstructor = Charge.ExtraData::class.java.getDeclaredConstructor(*parameterTypes)
			constructorRef = localConstructor
		}
		val localInstance =
			localConstructor.newInstance(totalEnergy, startSoc, endSoc, stationModel, stationVendor,
				stationSerialNumber, currency, totalFee, totalTime, mask0, null)
		return localInstance
	}

	@Throws(IOException::class)
	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Charge.ExtraData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such a pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("total_energy")
        nullableDoubleAdapter.toJson(writer, value_.totalEnergy)
        writer.name("start_soc")
        nullableDoubleAdapter.toJson(writer, value_.startSoc)
        writer.name("end_soc")
        nullableDoubleAdapter.toJson(writer, value_.endSoc)
        writer.name("station_model")
        nullableStringAdapter.toJson(writer, value_.stationModel)
        writer.name("station_vendor")
        nullableStringAdapter.toJson(writer, value_.stationVendor)
        writer.name("station_serial_number")
        nullableStringAdapter.toJson(writer, value_.stationSerialNumber)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("total_fee")
        nullableDoubleAdapter.toJson(writer, value_.totalFee)
        writer.name("total_time")
        nullableStringAdapter.toJson(writer, value_.totalTime)
        writer.endObject()
    }
}
