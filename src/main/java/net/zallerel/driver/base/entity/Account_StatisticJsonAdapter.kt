/*
 * Reads and writes Account.Statistic, whose five properties are RateInfo values decoded by one
 * shared adapter. fromJson records which keys appeared in a bit mask. When all five did, it calls
 * the plain constructor; otherwise it calls a cached reflective constructor that takes the mask
 * and fills the missing properties with their defaults. toJson writes the five keys in the same
 * order as the options table.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Account_StatisticJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Statistic>() {
    /**
     * Index n here is the property's position in both constructor calls and the bit (1 shl n) its
     * branch clears.
     */
    private val options =
        JsonReader.Options.of("rating", "acceptance_rate", "fulfillment_rate", "cancellation_rate", "earning")

    /**
     * All five keys share this adapter; "rating" only labels its errors, and JSON null decodes to
     * null while still counting as present.
     */
    private val nullableRateInfoAdapter = moshi.adapter<Account.Statistic.RateInfo?>(
        Account.Statistic.RateInfo::class.java,
        emptySet(),
        "rating"
    )

    @Volatile
    private var constructorRef: Constructor<Account.Statistic>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(Account.Statistic)") }

    override fun fromJson(reader: JsonReader): Account.Statistic {
        return with(reader) {
            beginObject()
            var rating: Account.Statistic.RateInfo? = null
            var acceptanceRate: Account.Statistic.RateInfo? = null
            var fulfillmentRate: Account.Statistic.RateInfo? = null
            var cancellationRate: Account.Statistic.RateInfo? = null
            var earning: Account.Statistic.RateInfo? = null
            // Each property read clears its bit; bits still set mark properties left to their defaults.
            var mask = -1
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                        // Unknown keys and their values are skipped without touching the mask.
                        continue
                    }
                    0 -> {
                        rating = nullableRateInfoAdapter.fromJson(this)
                        mask = mask and (0x00000001.inv())
                    }
                    1 -> {
                        acceptanceRate = nullableRateInfoAdapter.fromJson(this)
                        mask = mask and (0x00000002.inv())
                    }
                    2 -> {
                        fulfillmentRate = nullableRateInfoAdapter.fromJson(this)
                        mask = mask and (0x00000004.inv())
                    }
                    3 -> {
                        cancellationRate = nullableRateInfoAdapter.fromJson(this)
                        mask = mask and (0x00000008.inv())
                    }
                    4 -> {
                        earning = nullableRateInfoAdapter.fromJson(this)
                        mask = mask and (0x00000010.inv())
                    }
                }
            }
            endObject()
            // 0xFFFFFFE0 has only bits 0 to 4 cleared, which means every key was read. Example: a
            // missing "earning" key leaves bit 4 set and gives 0xFFFFFFF0, so the reflective path
            // runs and earning gets its default.
            if (mask == 0xFFFFFFE0.toInt()) {
                // Positional arguments, so their order must match the constructor's parameter
                // order.
                return@with Account.Statistic(
                    rating,
                    acceptanceRate,
                    fulfillmentRate,
                    cancellationRate,
                    earning
                )
            }
            // Parameters are five RateInfo values, the Int mask whose set bits select defaults,
            // and the marker class; the lookup throws if the constructor does not have this shape.
            val localConstructor = constructorRef
                ?: Account.Statistic::class.java.getDeclaredConstructor(
                    Account.Statistic.RateInfo::class.java, Account.Statistic.RateInfo::class.java,
                    Account.Statistic.RateInfo::class.java, Account.Statistic.RateInfo::class.java,
                    Account.Statistic.RateInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Arguments must follow the parameter list above: five RateInfo values, then mask,
            // then null in the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
            return@with localConstructor.newInstance(
                rating,
                acceptanceRate,
                fulfillmentRate,
                cancellationRate,
                earning,
                mask,
                null
            )
        }
    }

    /**
     * Writes all five keys in options order; each RateInfo, null included, goes through the shared
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Account.Statistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        nullableRateInfoAdapter.toJson(writer, value_.rating)
        writer.name("acceptance_rate")
        nullableRateInfoAdapter.toJson(writer, value_.acceptanceRate)
        writer.name("fulfillment_rate")
        nullableRateInfoAdapter.toJson(writer, value_.fulfillmentRate)
        writer.name("cancellation_rate")
        nullableRateInfoAdapter.toJson(writer, value_.cancellationRate)
        writer.name("earning")
        nullableRateInfoAdapter.toJson(writer, value_.earning)
        writer.endObject()
    }
}
