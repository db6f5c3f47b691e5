/*
 * Reads and writes PaymentNoteConfig through Moshi. fromJson walks the object's keys, hands the
 * "data" array to a list adapter obtained from the Moshi instance, and records in a bit mask
 * whether that key was seen. When it was seen, the primary constructor is called directly;
 * otherwise a reflectively found constructor that takes the mask lets Kotlin fill in the
 * empty-list default. toJson always writes the single "data" key.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentNoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentNoteConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfItemPaymentNoteConfigAdapter: JsonAdapter<List<ItemPaymentNoteConfig>> =
        moshi.adapter<List<ItemPaymentNoteConfig>>(
            Types.newParameterizedType(
                List::class.java,
                ItemPaymentNoteConfig::class.java,
            ),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<PaymentNoteConfig>? = null

    override fun fromJson(reader: JsonReader): PaymentNoteConfig {
        var data: List<ItemPaymentNoteConfig>? = null
        // All bits set means every parameter still needs its default. Bit 0 stands for data and is
        // cleared once the key is read. A repeated key just overwrites data.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for "data" is rejected here instead of falling back to the
                    // empty-list default.
                    data =
                        listOfItemPaymentNoteConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader,
                            )
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so data was present and no default is needed.
        return if (mask == -2) {
            PaymentNoteConfig(
                    data = data as List<ItemPaymentNoteConfig>,
            )
        } else {
            // The constructor is cached after the first lookup, and two threads racing here only
            // repeat the same lookup. With mask -1 it substitutes the empty list for the null
            // data.
            val localConstructor: Constructor<PaymentNoteConfig> =
                constructorRef ?: PaymentNoteConfig::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(
                    data,
                    mask,
                    null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentNoteConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfItemPaymentNoteConfigAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PaymentNoteConfig)") }
}
