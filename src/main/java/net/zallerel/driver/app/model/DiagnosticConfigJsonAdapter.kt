/*
 * Converts a JSON object with four numeric keys to and from DiagnosticConfig, reading every key
 * through one shared nullable Double adapter. fromJson stores each value in a local and clears
 * that property's bit in a mask; unknown keys are skipped. If all four keys appeared, it calls the
 * public constructor. Otherwise it passes the mask to the Kotlin default-argument constructor,
 * looked up once by reflection and cached, so absent properties take the class's own defaults.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DiagnosticConfig].
 */
class DiagnosticConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiagnosticConfig>() {
    /**
     * selectName returns the position in this list, so this order must match the when branches and
     * the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("diagnostic_acceptance_rate", "diagnostic_cancellation_rate", "diagnostic_fulfillment_rate", "diagnostic_min_balance")

    /**
     * A single adapter serves all four properties because they share the type Double?.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "diagnosticAcceptanceRate")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads calling
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<DiagnosticConfig>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(DiagnosticConfig)") }
    }

    override fun fromJson(reader: JsonReader): DiagnosticConfig {
        var localDouble01: Double? = null
        var localDouble02: Double? = null
        var localDouble03: Double? = null
        var localDouble04: Double? = null
        // Each bit still set marks a property that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selection0 = reader.selectName(this.options)
            when (selection0) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localDouble01 = this.nullableDoubleAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null replaces the default.
                    // A repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    localDouble02 = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    localDouble03 = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    localDouble04 = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 1, 2, 4 and 8 cleared, so every key appeared. An object holding only
        // diagnostic_fulfillment_rate gives -1 and not 4 = -5, which leaves three defaults to fill
        // below.
        if (mask0 == -16) {
            return DiagnosticConfig(localDouble01, localDouble02, localDouble03, localDouble04)
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = DiagnosticConfig::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Each set bit makes the synthetic constructor ignore that argument and use the default.
        // The trailing null fills its marker parameter.
        return constructor.newInstance(localDouble01, localDouble02, localDouble03, localDouble04, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: DiagnosticConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diagnostic_acceptance_rate")
        this.nullableDoubleAdapter.toJson(writer, value_.diagnosticAcceptanceRate)
        writer.name("diagnostic_cancellation_rate")
        this.nullableDoubleAdapter.toJson(writer, value_.diagnosticCancellationRate)
        writer.name("diagnostic_fulfillment_rate")
        this.nullableDoubleAdapter.toJson(writer, value_.diagnosticFulfillmentRate)
        writer.name("diagnostic_min_balance")
        // The property diagnosticBalance is written under diagnostic_min_balance, the key fromJson
        // reads into the fourth argument.
        this.nullableDoubleAdapter.toJson(writer, value_.diagnosticBalance)
        writer.endObject()
    }
}
