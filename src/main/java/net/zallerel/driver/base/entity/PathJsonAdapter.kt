/*
 * Maps a Path to and from a JSON object of nineteen keys, from id and address through coordinates,
 * addons and payment flags. fromJson reads keys in any order through options, stores each value in
 * a local and clears one mask bit per key seen. The mask then decides between the plain
 * constructor and Kotlin's defaults constructor, which is reached by reflection and cached in
 * constructorRef. toJson writes all nineteen names in options order. Only addons rejects a JSON
 * null; every other field accepts null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor

class PathJsonAdapter(moshi: Moshi) : JsonAdapter<Path>() {
    /**
     * The index order here fixes the number selectName returns, and both the when branches and the
     * mask bits follow it. Inserting a key shifts every later index and bit and changes the
     * all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "phone_number", "name",
        "address_note", "address", "short_address", "status", "arrive_time", "complete_time",
        "is_payment", "is_paid", "proof_of_work", "latitude", "longitude", "addon", "addons",
        "express_detail", "is_payment_check_point")
    /**
     * One adapter per value type serves every field of that type; this one reads all eight string
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Long is boxed so that arrive_time and complete_time can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "arriveTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPayment")

    private val nullableProofOfWorkAdapter: JsonAdapter<ProofOfWork?> =
        moshi.adapter(ProofOfWork::class.java, emptySet(), "proofOfWork")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    private val nullableAddonsAdapter: JsonAdapter<Addons?> = moshi.adapter(Addons::class.java,
        emptySet(), "addon")

    /**
     * This is a non-null list adapter, so fromJson checks its result for null instead of accepting
     * it.
     */
    private val listOfAddonsAdapter: JsonAdapter<List<Addons>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Addons::class.java), emptySet(),
            "addons")

    private val nullableExpressDetailAdapter: JsonAdapter<Path.ExpressDetail?> =
        moshi.adapter(Path.ExpressDetail::class.java, emptySet(), "expressDetail")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Path" + ")")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Path {
        var id: String? = null
        var type: String? = null
        var phoneNumber: String? = null
        var name: String? = null
        var addressNote: String? = null
        var address: String? = null
        var shortAddress: String? = null
        var status: String? = null
        var arriveTime: Long? = null
        var completeTime: Long? = null
        var isPayment: Boolean? = null
        var isPaid: Boolean? = null
        var proofOfWork: ProofOfWork? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var addon: Addons? = null
        var addons: List<Addons>? = null
        var expressDetail: Path.ExpressDetail? = null
        var isPaymentCheckPoint: Boolean? = null
        // All 32 bits start set, and bit n is cleared when the key at options index n is read.
        // After the loop, any set bit among the low 19 means that key was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    addressNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    shortAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    arriveTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }

                9 -> {
                    completeTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }

                10 -> {
                    isPayment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }

                11 -> {
                    isPaid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }

                12 -> {
                    proofOfWork = nullableProofOfWorkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    // latitude and longitude share the Double adapter. A key holding JSON null
                    // still clears its bit, so the field stays null and no default is applied.
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    addon = nullableAddonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    // A JSON null for addons throws a data error at this key's path. Only a
                    // present, non-null list clears bit 16, which is why addons!! below cannot
                    // fail.
                    addons = listOfAddonsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "addons", "addons", reader
                        )
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    expressDetail = nullableExpressDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    // This reuses the Boolean adapter; bit 18 is the highest bit in use.
                    isPaymentCheckPoint = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 has its low 19 bits clear, so this holds only when every key appeared.
        // Example: if every key except latitude is present, bit 13 stays set, mask0 is 0xfff82000,
        // and the reflective path runs.
        return if (mask0 == 0xfff80000.toInt()) {
            // The JSON key type maps to typeStr and status maps to statusStr; the other names
            // match their keys in camel case.
            Path(
                id = id,
                typeStr = type,
                phoneNumber = phoneNumber,
                name = name,
                addressNote = addressNote,
                address = address,
                shortAddress = shortAddress,
                statusStr = status,
                arriveTime = arriveTime,
                completeTime = completeTime,
                isPayment = isPayment,
                isPaid = isPaid,
                proofOfWork = proofOfWork,
                latitude = latitude,
                longitude = longitude,
                addon = addon,
                addons = addons!!,
                expressDetail = expressDetail,
                isPaymentCheckPoint = isPaymentCheckPoint
            )
        } else {
            // The parameter types must match Path's declared constructor order exactly, followed
            // by the Int mask and the marker. The Long, Boolean and Double slots use boxed classes
            // because those properties are nullable.
            val localConstructor: Constructor<Path> = this.constructorRef ?: Path::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, ProofOfWork::class.java, Double::class.javaObjectType,
                Double::class.javaObjectType, Addons::class.java, List::class.java, Path.ExpressDetail::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is cached in a volatile field so later calls on any thread
                    // skip the reflective lookup. Concurrent first calls may each look it up,
                    // which only repeats work.
                    this.constructorRef = it
            }
            // Absent fields are passed as their null locals, and each set mask bit makes the
            // constructor replace that argument with the declared default. This includes addons,
            // which may be null here. The final null fills the marker slot.
            localConstructor.newInstance(id, type, phoneNumber, name, addressNote, address,
                shortAddress, status, arriveTime, completeTime, isPayment, isPaid, proofOfWork,
                latitude, longitude, addon, addons, expressDetail, isPaymentCheckPoint, mask0,
                null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Path?) {
        // Nulls must be handled by wrapping this adapter with nullSafe, because the adapter itself
        // rejects them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Names are written in options order and null values are passed to each adapter, so
        // whether null keys appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.typeStr)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("address_note")
        nullableStringAdapter.toJson(writer, value.addressNote)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("short_address")
        nullableStringAdapter.toJson(writer, value.shortAddress)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.statusStr)
        writer.name("arrive_time")
        nullableLongAdapter.toJson(writer, value.arriveTime)
        writer.name("complete_time")
        nullableLongAdapter.toJson(writer, value.completeTime)
        writer.name("is_payment")
        nullableBooleanAdapter.toJson(writer, value.isPayment)
        writer.name("is_paid")
        nullableBooleanAdapter.toJson(writer, value.isPaid)
        writer.name("proof_of_work")
        nullableProofOfWorkAdapter.toJson(writer, value.proofOfWork)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("addon")
        nullableAddonsAdapter.toJson(writer, value.addon)
        writer.name("addons")
        listOfAddonsAdapter.toJson(writer, value.addons)
        writer.name("express_detail")
        nullableExpressDetailAdapter.toJson(writer, value.expressDetail)
        writer.name("is_payment_check_point")
        nullableBooleanAdapter.toJson(writer, value.isPaymentCheckPoint)
        writer.endObject()
    }

    /**
     * Starts null and is filled on the first fromJson call that lacks a key.
     */
    @Volatile
    private var constructorRef: Constructor<Path>? = null
}
