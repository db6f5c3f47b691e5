/*
 * Maps DispatchTimeoutConfig to a JSON object with the single key beltaDexTimeout, read and
 * written through a primitive Long adapter. The property is non-null, so fromJson rejects a null
 * result. A one-bit mask records whether the key appeared. If it did, the public constructor gets
 * the value; if not, the cached default-argument constructor supplies the default 0.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DispatchTimeoutConfig].
 */
class DispatchTimeoutConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispatchTimeoutConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("beltaDexTimeout")

    /**
     * The primitive long type makes this adapter non-nullable, unlike the other adapters here.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "beltaDexTimeout")

    @Volatile
    private var constructorRef: Constructor<DispatchTimeoutConfig>? = null

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(DispatchTimeoutConfig)") }
    }

    override fun fromJson(reader: JsonReader): DispatchTimeoutConfig {
        var l: Long = 0
        var long: Long? = 0
        // -2 once the property was read, -1 while it keeps its default value.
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
                    long = this.longAdapter.fromJson(reader)
                    // A null result aborts parsing with an error that names beltaDexTimeout and
                    // the reader's location, so null never reaches the non-null property.
                    if (long == null as Long?) {
                        throw Util.unexpectedNull("beltaDexTimeout", "beltaDexTimeout", reader)
                    }
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // {"beltaDexTimeout": 30000} sets the mask to -2 and builds directly with 30000. {} keeps
        // -1 and falls through to the reflective path.
        if (mask0 == -2) {
            l = long!!
            return DispatchTimeoutConfig(beltaDexTimeout = l)
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = DispatchTimeoutConfig::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // With mask -1, bit 0 is set, so the passed long (still its initial 0) is ignored and the
        // constructor's own default applies.
        return constructor.newInstance(long, Integer.valueOf(mask0), null)
    }

    override fun toJson(writer: JsonWriter, value_: DispatchTimeoutConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beltaDexTimeout")
        // The adapter is typed for boxed Long, so the primitive property is boxed before writing.
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value_.beltaDexTimeout))
        writer.endObject()
    }
}
