/*
 * Converts between a JSON object with address, title, lat and lng keys and an Address value.
 * fromJson stores each recognised value in a local and records which keys appeared by clearing
 * bits in mask0. The mask then selects either the direct constructor or the reflective Kotlin
 * defaults constructor, which is cached in constructorRef after the first lookup. toJson writes
 * all four keys back through the same string and double delegates.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE by Moshi Kotlin codegen.
 */
public class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * The index of each name is the branch number in the when of fromJson, so the two must keep
     * the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "title",
            "lat",
            "lng",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "address",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "lat",
        )

    public override fun toString(): String = "GeneratedJsonAdapter(Address)"

    public override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()

        var address: String? = null
        var title: String? = null
        var lat: Double? = null
        var lng: Double? = null
        // All bits start set, and bits 0 to 3 are cleared as address, title, lat and lng are read.
        // An explicit JSON null still clears its bit.
        var mask0 = -1

        while (reader.hasNext()) {
            // selectName gives -1 for a name outside options, and when a key repeats the last
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000004.inv()
                }

                3 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 means all four keys were seen. For example, input of {"lat":1.5} leaves
        // 0xfffffffb, which leads to the reflective path. Because every Address default is null,
        // the absent fields end up null on either path.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Address(
                address = address,
                title = title,
                lat = lat,
                lng = lng,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Address> =
                this.constructorRef ?: Address::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                address,
                title,
                lat,
                lng,
                mask0,
                null,
            )
        }
    }

    /**
     * Filled on the first call that needs it and reused after that, and volatile so that other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    public override fun toJson(
        writer: JsonWriter,
        value_: Address?,
    ) {
        // Top-level null has to be handled by a nullSafe() wrapper, because this method throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are passed to the delegates, which write JSON null; whether those pairs
        // are emitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
