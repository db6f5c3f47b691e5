/*
 * Converts PollingConfig to and from JSON with Moshi. fromJson matches each key against an options
 * table, decodes its value with a shared Long or Boolean adapter, and clears that field's bit in a
 * mask; unknown keys are skipped. The finished mask chooses between the primary constructor and a
 * cached reflective default-arguments constructor. toJson writes all three fields in declaration
 * order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PollingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PollingConfig>() {

    /**
     * Each option's index doubles as its mask bit: time is bit 0, isOff bit 1 and isUseV2 bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "isOff", "isUseV2")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "time")

    /**
     * This one adapter serves both isOff and isUseV2.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isOff")

    @Volatile
    private var constructorRef: Constructor<PollingConfig>? = null

    override fun fromJson(reader: JsonReader): PollingConfig {
        var time: Long = 0L
        var isOff: Boolean = false
        var isUseV2: Boolean = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the three keys throws instead of falling back to the
                    // default.
                    time =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader,
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    isOff =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isOff",
                            "isOff",
                            reader,
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    isUseV2 =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isUseV2",
                            "isUseV2",
                            reader,
                        )
                    mask = mask and 4.inv()
                }

                else -> Unit
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present.
        return if (mask == -8) {
            PollingConfig(
                time = time,
                isOff = isOff,
                isUseV2 = isUseV2,
            )
        } else {
            // For {"time":5000} the mask ends as -2. Bits 1 and 2 stay set, so the constructor
            // below gives isOff and isUseV2 their declared defaults of false. The lookup is cached
            // in constructorRef.
            val localConstructor: Constructor<PollingConfig> =
                constructorRef ?: PollingConfig::class.java.getDeclaredConstructor(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                time,
                isOff,
                isUseV2,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PollingConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Nothing is skipped on write, so a default value is still emitted, for example
        // "isOff":false.
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("isOff")
        booleanAdapter.toJson(writer, value_.isOff)
        writer.name("isUseV2")
        booleanAdapter.toJson(writer, value_.isUseV2)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PollingConfig)") }
}
