/*
 * Serializes FaceIDConfig as a JSON object with the keys match_rate and remote_faceId. Both are
 * handled by boxed, nullable adapters, so an explicit JSON null is stored rather than rejected.
 * fromJson clears one mask bit for each key it sees. If either key is missing, it calls the cached
 * default-argument constructor so that field gets its data class default, such as 0.65 for
 * matchRate. toJson always writes both keys.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaceIDConfigJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<FaceIDConfig>() {
    private val options =
        JsonReader.Options.of(
            "match_rate",
            "remote_faceId",
        )
    /**
     * The boxed Float type is used so that this adapter can return null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "matchRate",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "remoteFaceId",
        )

    @Volatile
    private var constructorRef: Constructor<FaceIDConfig>? = null

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(FaceIDConfig)") }

    override fun fromJson(reader: JsonReader): FaceIDConfig {
        reader.beginObject()

        var matchRate: Float? = 0.65f
        var remoteFaceId: Boolean? = false
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present key always clears bit 0, even when its value is null, so null
                    // replaces the 0.65 default.
                    matchRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    remoteFaceId = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()
        // -4 means both bits were cleared; with one key missing the mask is -2 or -3.
        if (mask0 == -4) {
            return FaceIDConfig(
                matchRate = matchRate,
                remoteFaceId = remoteFaceId,
            )
        }
        val localConstructor =
            constructorRef
                ?: FaceIDConfig::class.java
                    .getDeclaredConstructor(
                        Float::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // Example: {"remote_faceId": true} gives mask -3, so bit 0 stays set and matchRate becomes
        // 0.65 from the constructor default.
        return localConstructor.newInstance(matchRate, remoteFaceId, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FaceIDConfig?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("match_rate")
        nullableFloatAdapter.toJson(writer, value_.matchRate)
        writer.name("remote_faceId")
        nullableBooleanAdapter.toJson(writer, value_.remoteFaceId)
        writer.endObject()
    }
}
