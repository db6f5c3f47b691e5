/*
 * Reads and writes ProofOfWorkParamRequest as a JSON object with the keys "latitude", "longitude",
 * "photos" and "upload", the last of which maps to the uploads property. One nullable Double
 * adapter serves both coordinates, and one nullable string-list adapter serves both lists.
 * fromJson clears one mask bit per key it finds. If all four keys appear, it calls the constructor
 * directly; otherwise it calls the cached defaults constructor with the mask, so the absent
 * properties get their defaults. Explicit JSON nulls are accepted for every key.
 */
package net.zallerel.driver.base.api.order.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED JSON ADAPTER OF ProofOfWorkParamRequest.
 *
 */
public class ProofOfWorkParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProofOfWorkParamRequest>() {
    /**
     * The order fixes the indices returned by selectName: 0 latitude, 1 longitude, 2 photos, 3
     * upload, matching the mask bits cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
            "photos", "upload")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "latitude")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "photos")

    /**
     * Filled lazily on the first read that misses a key; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProofOfWorkParamRequest>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ProofOfWorkParamRequest").append(')') }

    override fun fromJson(reader: JsonReader): ProofOfWorkParamRequest {
        reader.beginObject()
        var latitude1: Double? = null
        var longitude1: Double? = null
        var photos1: List<String>? = null
        var upload1: List<String>? = null
        // Example: a body with only latitude and photos clears bits 0 and 2, leaving 0xfffffffa,
        // so the set bits 1 and 3 tell the constructor to default longitude and uploads.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude1 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude1 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    photos1 = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    upload1 = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values and leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffff0, with all four low bits clear, takes the direct path; a repeated key
        // clears the same bit again and its last value wins.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ProofOfWorkParamRequest(
                    latitude = latitude1,
                    longitude = longitude1,
                    photos = photos1,
                    uploads = upload1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProofOfWorkParamRequest> = this.constructorRef ?:
            ProofOfWorkParamRequest::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The int after the four properties is the mask, and the trailing null fills the
            // DefaultConstructorMarker slot that the defaults constructor's signature requires.
            return localConstructor.newInstance(
                    latitude1,
                    longitude1,
                    photos1,
                    upload1,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProofOfWorkParamRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four names in a fixed order; a null value goes through the nullable adapter,
        // and the writer's serializeNulls setting decides whether it appears as null or the name
        // is dropped.
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("photos")
        nullableListOfStringAdapter.toJson(writer, value_.photos)
        writer.name("upload")
        nullableListOfStringAdapter.toJson(writer, value_.uploads)
        writer.endObject()
    }
}
