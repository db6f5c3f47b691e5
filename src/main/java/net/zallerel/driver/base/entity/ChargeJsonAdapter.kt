/*
 * Converts Charge to and from JSON, mapping eight snake_case keys to constructor parameters. Seven
 * are strings read through one shared adapter, while extra_data goes to the adapter Moshi supplies
 * for Charge.ExtraData. fromJson records the keys it sees in a mask and chooses either the direct
 * constructor or the cached defaults constructor. toJson writes all eight keys in options order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Charge>() {

    /**
     * There are eight names, so mask bits 0 to 7 are used. Each name's index is its when branch
     * and its bit.
     */
    private val options = JsonReader.Options.of("id", "status", "quota_id", "session_id", "extra_data", "start_date",
            "end_date", "kwh")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Requested from moshi when this adapter is created, so an ExtraData adapter must be available
     * at that point.
     */
    private val nullableExtraDataAdapter = moshi.adapter<Charge.ExtraData?>(Charge.ExtraData::class.java, emptySet(), "extraData")

    @Volatile
    private var constructorRef: Constructor<Charge>? = null

    override fun fromJson(reader: JsonReader): Charge {
        reader.beginObject()
        var mask = -1
        var id: String? = null
        var status: String? = null
        var quotaId: String? = null
        var sessionId: String? = null
        var extraData: Charge.ExtraData? = null
        var startDate: String? = null
        var endDate: String? = null
        // kwh, like the dates, stays a string and is not parsed into a number here.
        var kwh: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    quotaId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // The nested adapter consumes the whole object, or null, before the loop reads
                    // the next key.
                    extraData = nullableExtraDataAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    kwh = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared. For example, id, status and kwh alone
        // leave -1 & ~0x1 & ~0x2 & ~0x80 = 0xffffff7c, so the five missing parameters use their
        // defaults.
        return if (mask == 0xffffff00.toInt()) {
            Charge(id, status, quotaId, sessionId, extraData, startDate, endDate, kwh)
        } else {
            // Has ten parameters: the eight values, the int mask and the marker passed as null. It
            // is cached after the first lookup.
            val constructorRef = this.constructorRef ?: Charge::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Charge.ExtraData::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(id, status, quotaId, sessionId, extraData, startDate, endDate, kwh, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Charge?) {
        // Null input throws, so callers needing nulls wrap with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("quota_id")
        nullableStringAdapter.toJson(writer, value_.quotaId)
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("extra_data")
        // Written through the nested adapter, producing an object or null.
        nullableExtraDataAdapter.toJson(writer, value_.extraData)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("kwh")
        nullableStringAdapter.toJson(writer, value_.kwh)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Charge)") }
}
