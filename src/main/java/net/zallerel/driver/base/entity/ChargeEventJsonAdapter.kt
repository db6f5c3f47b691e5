/*
 * Converts ChargeEvent to and from JSON, reading and writing all six fields, is_sound included, as
 * nullable strings through one shared adapter. fromJson clears a mask bit per recognized key.
 * After the object ends, it uses the six-argument constructor when every key appeared, or the
 * reflected defaults constructor otherwise. toJson emits the keys in the order of the options
 * list.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeEvent>() {

    /**
     * A name's position here is both its when branch number and its mask bit, so all three must
     * change together.
     */
    private val options = JsonReader.Options.of("user_id", "transaction_id", "is_sound", "type", "title", "body")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<ChargeEvent>? = null

    override fun fromJson(reader: JsonReader): ChargeEvent {
        reader.beginObject()
        var mask = -1
        var userId: String? = null
        var transactionId: String? = null
        // is_sound is kept as the raw string, and no conversion to a flag happens in this adapter.
        var isSound: String? = null
        var type: String? = null
        var title: String? = null
        var body: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isSound = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 clear. For example, only user_id and type gives -1 & ~0x1 &
        // ~0x8 = 0xfffffff6, so the other four parameters fall back to their declared defaults.
        return if (mask == 0xffffffc0.toInt()) {
            ChargeEvent(userId, transactionId, isSound, type, title, body)
        } else {
            // Takes the six strings, the mask and a null marker. It is stored in the volatile
            // field after the first lookup.
            val constructorRef = this.constructorRef ?: ChargeEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(userId, transactionId, isSound, type, title, body, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargeEvent?) {
        // Non-null only, so wrap with nullSafe() for nullable values.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("is_sound")
        nullableStringAdapter.toJson(writer, value_.isSound)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ChargeEvent)") }
}
