/*
 * Converts TopUpResponse to and from JSON with two nested objects, tx and client. Each is passed
 * to the adapter Moshi supplies for Tx or Client. fromJson marks each key it reads in a mask. When
 * both keys are present, it calls the constructor directly. Otherwise it uses a cached reflective
 * defaults constructor. toJson always emits both keys in order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TopUpResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TopUpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tx", "client")

    private val nullableTxAdapter: JsonAdapter<Tx?> = moshi.adapter(Tx::class.java, emptySet(),
            "tx")

    private val nullableClientAdapter: JsonAdapter<Client?> =
            moshi.adapter(Client::class.java, emptySet(), "client")

    @Volatile
    private var constructorRef: Constructor<TopUpResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TopUpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TopUpResponse {
        var tx: Tx? = null
        var client: Client? = null
        reader.beginObject()
        // If tx or client is absent, its bit stays set, and the defaults constructor builds a new
        // Tx() or Client() as declared on TopUpResponse. A key sent as JSON null clears its bit,
        // so that property stays null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tx = nullableTxAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    client = nullableClientAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are present the mask is -1 and not 1 and not 2 = -4, which equals ~0 shl
        // 2.
        if (mask == 0.inv().shl(2)) {
            return TopUpResponse(
                    tx = tx,
                    client = client
            )
        }
        val localConstructor = constructorRef ?: TopUpResponse::class.java.getDeclaredConstructor(Tx::class.java,
                Client::class.java, Int::class.javaPrimitiveType!!,
                DefaultConstructorMarker::class.java).also { constructorRef = it }
        // The last argument, null, fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(tx, client, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TopUpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tx")
        nullableTxAdapter.toJson(writer, value.tx)
        writer.name("client")
        nullableClientAdapter.toJson(writer, value.client)
        writer.endObject()
    }
}
