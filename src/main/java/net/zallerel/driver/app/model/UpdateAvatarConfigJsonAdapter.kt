/*
 * Converts UpdateAvatarConfig to and from a JSON object whose only key is enableProfileAvatar.
 * During fromJson each recognised key clears its bit in a local mask, unknown keys are skipped
 * with their values, and a null value for the flag is rejected. After the object closes, a fully
 * cleared mask goes to the ordinary constructor. Any other mask goes to the reflective defaults
 * constructor, which is cached in constructorRef across calls.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateAvatarConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAvatarConfig>() {
    @Volatile
    private var constructorRef: Constructor<UpdateAvatarConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("enableProfileAvatar")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enableProfileAvatar")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateAvatarConfig)"

    override fun fromJson(reader: JsonReader): UpdateAvatarConfig {
        var enableProfileAvatar: Boolean? = false
        // -1 sets all 32 bits; bit 0 stands for enableProfileAvatar still needing its declared
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enableProfileAvatar = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enableProfileAvatar", "enableProfileAvatar", reader)
                    // Clears bit 0, giving 0xfffffffe, the exact value the return check below
                    // looks for.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality means the key was read, so the non-null assertion cannot fail: the value came
        // through the null check above.
        return if (mask0 == 0xfffffffe.toInt()) {
            UpdateAvatarConfig(enableProfileAvatar!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UpdateAvatarConfig> = this.constructorRef ?:
                UpdateAvatarConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask is passed as is, so a set bit 0 makes the constructor ignore the
            // placeholder false and apply the default; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                enableProfileAvatar,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateAvatarConfig?) {
        // A null value throws at once, before any output is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enableProfileAvatar")
        booleanAdapter.toJson(writer, value_.enableProfileAvatar)
        writer.endObject()
    }
}
