/*
 * Reads and writes CancelReason as JSON with Moshi, mapping six snake_case keys to constructor
 * parameters. fromJson reads the object once, stores each recognized value and clears one mask bit
 * per key seen. Once the object ends, the mask decides between the six-argument constructor and
 * the Kotlin defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes the same six keys in the same order through shared nullable adapters.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelReason>() {

    /**
     * selectName returns a key's position in this list, so the position must match both the when
     * branch and the mask bit for that key.
     */
    private val options = JsonReader.Options.of("id", "code", "description", "point_types", "service_types", "pow_media_method")

    /**
     * One Int? adapter serves both id and code. The string and list adapters below are likewise
     * each shared by two fields.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pointTypes")

    @Volatile
    private var constructorRef: Constructor<CancelReason>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CancelReason {
        reader.beginObject()
        // All bits start set, and bit n is cleared when key n is read, even if its value is JSON
        // null. An explicit null therefore replaces a default, while an absent key keeps it.
        var mask = -1
        var id: Int? = null
        var code: Int? = null
        var description: String? = null
        var pointTypes: List<String>? = null
        var serviceTypes: List<String>? = null
        var powMediaMethod: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    pointTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    serviceTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    powMediaMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 clear, meaning all six keys appeared. For example, a body
        // with only id and code leaves 0xfffffffc, so the other branch runs.
        return if (mask == 0xffffffc0.toInt()) {
            CancelReason(id, code, description, pointTypes, serviceTypes, powMediaMethod)
        } else {
            // Set bits tell the defaults constructor to use each parameter's declared default
            // instead of the passed value. The constructor is looked up once and kept in the
            // volatile field.
            val constructorRef = this.constructorRef ?: CancelReason::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType, java.lang.String::class.java, List::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(id, code, description, pointTypes, serviceTypes, powMediaMethod, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelReason?) {
        // Null input is rejected, so nullable use needs nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("point_types")
        nullableListOfStringAdapter.toJson(writer, value_.pointTypes)
        writer.name("service_types")
        nullableListOfStringAdapter.toJson(writer, value_.serviceTypes)
        writer.name("pow_media_method")
        nullableStringAdapter.toJson(writer, value_.powMediaMethod)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CancelReason)") }
}
