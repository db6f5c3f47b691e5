/*
 * Maps ExtraTimeConfig to and from a JSON object with five snake_case keys. fromJson walks the
 * keys once, storing each value and clearing that key's bit in a mask. late_banner_duration is
 * required and its bit is never cleared, so its absence is reported through Util.missingProperty.
 * When every defaulted key was present the constructor is called directly; otherwise the cached
 * default-argument constructor fills in defaults for keys whose bits remain set. toJson writes all
 * five keys in declaration order.
 */
package net.zallerel.driver.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraTimeConfigJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ExtraTimeConfig>() {
    private val options =
        JsonReader
            .Options
            .of(
                "buffer_time",
                "enable",
                "is_release",
                "late_banner_duration",
                "late_banner_service_ids",
            )
    /**
     * This is a boxed, nullable Int adapter, so an explicit JSON null is accepted for buffer_time.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi
            .adapter(
                Int::class.javaObjectType,
                emptySet(),
                "bufferTime",
            )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi
            .adapter(Boolean::class.javaObjectType, emptySet(), "enable")
    /**
     * This is a primitive Int adapter for late_banner_duration; a null result from it is turned
     * into an error below.
     */
    private val int: JsonAdapter<Int> =
        moshi
            .adapter(Int::class.javaPrimitiveType, emptySet(), "lateBannerDuration")
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi
            .adapter(
                Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                emptySet(),
                "lateBannerServiceIds",
            )

    @Volatile
    private var constructorRef: Constructor<ExtraTimeConfig>? = null

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(ExtraTimeConfig)") }

    override fun fromJson(reader: JsonReader): ExtraTimeConfig {
        reader.beginObject()

        // These initial values mirror the data class defaults. When a key is absent, the
        // constructor's own default is used anyway because its mask bit stays set.
        var bufferTime: Int? = 0
        var enable: Boolean? = false
        var isRelease: Boolean? = false
        // This stays null until late_banner_duration is read, which is how a missing required key
        // is detected.
        var lateBannerDuration: Int? = null
        var lateBannerServiceIds: List<Int>? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is kept as null and still clears the bit, so it replaces
                    // the default 0 rather than falling back to it.
                    bufferTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isRelease = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                // No mask bit is cleared here because this property has no default, so bit 3 stays
                // set in every outcome.
                3 ->
                    lateBannerDuration =
                        int.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lateBannerDuration",
                                "late_banner_duration",
                                reader,
                            )
                4 -> {
                    lateBannerServiceIds =
                        listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lateBannerServiceIds",
                                "late_banner_service_ids",
                                reader,
                            )
                    // 0x10 is bit 4, the fifth parameter; bit 3 is skipped because it belongs to
                    // lateBannerDuration.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }

        reader.endObject()
        // -24 is -1 with bits 0, 1, 2 and 4 cleared (1+2+4+16 = 23 subtracted), so all four
        // defaulted keys were read.
        if (mask0 == -24) {
            return ExtraTimeConfig(
                bufferTime =
                    bufferTime,
                enable =
                    enable,
                isRelease =
                    isRelease,
                lateBannerDuration =
                    lateBannerDuration ?: throw Util.missingProperty(
                        "lateBannerDuration",
                        "late_banner_duration",
                        reader,
                    ),
                lateBannerServiceIds =
                    lateBannerServiceIds as List<Int>,
            )
        }
        val localConstructor =
            constructorRef
                ?: ExtraTimeConfig::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // Example: JSON with only late_banner_duration leaves the mask at -1. All four defaulted
        // parameters then take their defaults, including an empty list for lateBannerServiceIds
        // even though the value passed is null.
        return localConstructor.newInstance(
            bufferTime,
            enable,
            isRelease,
            lateBannerDuration ?: throw Util.missingProperty(
                "lateBannerDuration",
                "late_banner_duration",
                reader,
            ),
            lateBannerServiceIds,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExtraTimeConfig?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("buffer_time")
        // Nullable fields go through the nullable adapters, so a null property is handed to the
        // writer as null instead of throwing.
        nullableIntAdapter.toJson(writer, value_.bufferTime)
        writer.name("enable")
        nullableBooleanAdapter.toJson(writer, value_.enable)
        writer.name("is_release")
        nullableBooleanAdapter.toJson(writer, value_.isRelease)
        writer.name("late_banner_duration")
        int.toJson(writer, value_.lateBannerDuration)
        writer.name("late_banner_service_ids")
        listOfIntAdapter.toJson(writer, value_.lateBannerServiceIds)
        writer.endObject()
    }
}
