/*
 * Reads and writes SignupConfig as a JSON object with one enableSignup key. fromJson walks the
 * keys in any order, skips unknown ones, and clears a bit in a mask for each known field it reads.
 * That mask then picks between the plain constructor and a defaults constructor found by
 * reflection, which is looked up on first need and cached in a shared field.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignupConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignupConfig>() {
    @Volatile
    private var constructorRef: Constructor<SignupConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("enableSignup")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enableSignup")

    override fun toString(): String = "GeneratedJsonAdapter(SignupConfig)"

    override fun fromJson(reader: JsonReader): SignupConfig {
        var enableSignup: Boolean? = false
        // Every bit starts set, meaning use the default; reading enableSignup clears bit 0, so a
        // present key leaves 0xfffffffe.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to false, and a
                    // repeated key simply overwrites the earlier value.
                    enableSignup = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enableSignup", "enableSignup", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves the mask at -1, so the defaults constructor gets bit 0 set and
        // supplies the declared false itself.
        return if (mask0 != 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignupConfig> = this.constructorRef ?:
                SignupConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                enableSignup,
                mask0,
                null
            )
        } else {
            SignupConfig(
                enableSignup!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignupConfig?) {
        // toJson only accepts a value that is not null; callers wanting null output must wrap this
        // adapter first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enableSignup")
        booleanAdapter.toJson(writer, value_.enableSignup)
        writer.endObject()
    }
}
