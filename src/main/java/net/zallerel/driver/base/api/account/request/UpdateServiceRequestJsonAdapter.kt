/*
 * Converts UpdateServiceRequest to and from a JSON object whose only key is enable, holding a list
 * of strings. fromJson scans the object and records in mask0 whether enable was read. It then
 * builds the object through the primary constructor, or through a reflectively found constructor
 * cached in constructorRef when the key is absent. toJson always writes the enable key and hands
 * the list to the adapter Moshi resolves for List<String>.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateServiceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateServiceRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "enable",
        )

    /**
     * Read and written across threads without a lock, so two threads that race on an empty cache
     * may each look up the constructor, and the last assignment stays.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateServiceRequest>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(UpdateServiceRequest)")
        }

    override fun fromJson(reader: JsonReader): UpdateServiceRequest {
        var enable: List<String>? = null
        // A set bit means the matching constructor parameter was not read. Bit 0 stands for
        // enable, so -1 means it is missing and -2 means it is present.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enable =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "enable",
                                "enable",
                                reader,
                            )
                    mask0 = mask0 and -2
                }
            }
        }

        reader.endObject()

        if (mask0 == -2) {
            return UpdateServiceRequest(enable as List<String>)
        } else {
            // A property was absent: use the synthetic constructor so its default applies.
            val localConstructor =
                constructorRef
                    ?: UpdateServiceRequest::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }

            return localConstructor.newInstance(enable, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateServiceRequest?,
    ): Unit =
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enable")
            listOfStringAdapter.toJson(writer, value_.enable)
            writer.endObject()
            Unit
        }
}
