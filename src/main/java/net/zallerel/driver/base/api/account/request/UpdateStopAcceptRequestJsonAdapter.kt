/*
 * Converts UpdateStopAcceptRequest to and from a JSON object with one boolean key, stop_accept.
 * fromJson clears bit 0 of mask0 when the key is read. If the key was absent, it calls a
 * reflectively found constructor that applies the Kotlin default, and caches that constructor in
 * constructorRef.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateStopAcceptRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateStopAcceptRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("stop_accept")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "stop_accept",
        )

    @Volatile
    private var constructorRef: Constructor<UpdateStopAcceptRequest>? = null

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(UpdateStopAcceptRequest)")
        }

    override fun fromJson(reader: JsonReader): UpdateStopAcceptRequest {
        // Starts as false rather than null because the synthetic constructor takes a primitive
        // boolean, so the boxed value must unbox. While bit 0 is still set, that constructor
        // ignores the value.
        var stopAccept: Boolean? = false
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this key ends in an exception rather than yielding null.
                    stopAccept =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stop_accept",
                                "stop_accept",
                                reader,
                            )
                    mask0 = mask0 and -2
                }
            }
        }

        reader.endObject()

        // For {} the mask stays -1, so the synthetic call gets (false, -1, null) and gives
        // stop_accept = true. For {"stop_accept": false} the mask is -2, so the primary
        // constructor gets false.
        if (mask0 == -2) {
            return UpdateStopAcceptRequest(stopAccept!!)
        } else {
            // A property was absent: use the synthetic constructor so its default applies.
            val localConstructor =
                constructorRef
                    ?: UpdateStopAcceptRequest::class.java
                        .getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }

            return localConstructor.newInstance(stopAccept, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateStopAcceptRequest?,
    ): Unit =
        if (value_ == null) {
            // Passing null fails; nullSafe wraps the adapter so that null is written as a JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("stop_accept")
            booleanAdapter.toJson(writer, value_.stop_accept)
            writer.endObject()
            Unit
        }
}
