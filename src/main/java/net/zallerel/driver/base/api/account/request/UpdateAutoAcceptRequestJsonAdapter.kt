/*
 * Converts UpdateAutoAcceptRequest to and from JSON with Moshi's streaming reader and writer. The
 * boolean adapter is fetched from the given Moshi once, at construction, and both directions reuse
 * it. fromJson walks the object's keys, matches each against the prebuilt options table, and keeps
 * only auto_accept. toJson always writes that single key.
 */
package net.zallerel.driver.base.api.account.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAutoAcceptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateAutoAcceptRequest>() {
    /**
     * For auto_accept, selectName returns index 0; any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_accept")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "auto_accept",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateAutoAcceptRequest)"

    override fun fromJson(reader: JsonReader): UpdateAutoAcceptRequest {
        // Stays null unless the key appears, so {} ends as auto_accept true and
        // {"auto_accept":false} ends as false.
        var autoAccept: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> autoAccept = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("auto_accept", "auto_accept", reader)

                -1 -> {
                    // Both the unknown name and its value, even a nested object, must be consumed
                    // so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field falls back to the constructor default.
        return autoAccept?.let { UpdateAutoAcceptRequest(it) }
            ?: UpdateAutoAcceptRequest()
    }

    override fun toJson(writer: JsonWriter, value: UpdateAutoAcceptRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auto_accept")
        booleanAdapter.toJson(writer, value.auto_accept)
        writer.endObject()
    }
}
