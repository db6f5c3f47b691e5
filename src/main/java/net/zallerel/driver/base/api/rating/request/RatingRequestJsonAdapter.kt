/*
 * Converts RatingRequest to and from a JSON object with Moshi. fromJson reads the eight optional
 * keys by index and clears one mask bit for each key it sees, accepting null values. When every
 * key was seen, it calls the plain constructor. Otherwise a cached, reflected defaults constructor
 * fills in the missing fields. toJson writes all eight keys in a fixed order, using three shared
 * adapters for strings, boxed integers and string lists.
 */
package net.zallerel.driver.base.api.rating.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingRequest>() {
    /**
     * Index i in this list pairs with when branch i and with mask bit i (value 2^i), so all three
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customer_id",
            "driver_id",
            "order_id",
            "service_type",
            "vehicle",
            "rating",
            "comment",
            "order_status",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerId")

    /**
     * The boxed Integer type lets a JSON null rating be read as null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

    /**
     * Builds the parameterized List<String> type so list elements are read and written as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "comment",
        )

    /**
     * Reflected constructor taking the eight values plus an Int default mask and a marker. It is
     * Volatile so a lookup made on one thread is seen by others, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RatingRequest>? = null

    override fun fromJson(reader: JsonReader): RatingRequest {
        reader.beginObject()
        var customerId: String? = null
        var driverId: String? = null
        var orderId: String? = null
        var serviceType: String? = null
        var vehicle: String? = null
        var rating: Int? = null
        var comment: List<String>? = null
        var orderStatus: String? = null
        // All bits start set, meaning "use the default"; each branch below clears its own bit once
        // its key is read, even when the value is null.
        var flag = -1
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    flag = flag and 1.inv()
                }

                1 -> {
                    driverId = nullableStringAdapter.fromJson(reader)
                    flag = flag and 2.inv()
                }

                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    flag = flag and 4.inv()
                }

                3 -> {
                    serviceType = nullableStringAdapter.fromJson(reader)
                    flag = flag and 8.inv()
                }

                4 -> {
                    vehicle = nullableStringAdapter.fromJson(reader)
                    flag = flag and 16.inv()
                }

                5 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    flag = flag and 32.inv()
                }

                6 -> {
                    comment = nullableListOfStringAdapter.fromJson(reader)
                    flag = flag and 64.inv()
                }

                7 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    flag = flag and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so it holds only when all eight keys
        // appeared, and the values can be passed directly.
        if (flag == -256) {
            return RatingRequest(
                customerId = customerId,
                driverId = driverId,
                orderId = orderId,
                serviceType = serviceType,
                vehicle = vehicle,
                rating = rating,
                comment = comment,
                orderStatus = orderStatus,
            )
        } else {
            // For example, {"rating":5} gives flag = -1 and ~32 = -33, so the reflected
            // constructor keeps rating and applies the null default to the other seven fields.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                    RatingRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter; the mask, not the passed nulls,
            // decides which fields take their defaults.
            val instance =
                constructorRef.newInstance(
                    customerId,
                    driverId,
                    orderId,
                    serviceType,
                    vehicle,
                    rating,
                    comment,
                    orderStatus,
                    flag,
                    null,
                )
            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RatingRequest?,
    ) {
        // Rejects a null value; callers writing an optional RatingRequest must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null fields, and the writer's serializeNulls setting decides
        // whether those nulls are emitted or dropped.
        writer.beginObject()
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("driver_id")
        nullableStringAdapter.toJson(writer, value_.driverId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("service_type")
        nullableStringAdapter.toJson(writer, value_.serviceType)
        writer.name("vehicle")
        nullableStringAdapter.toJson(writer, value_.vehicle)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        nullableListOfStringAdapter.toJson(writer, value_.comment)
        writer.name("order_status")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of the built string.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("RatingRequest").append(')')
        }
}
