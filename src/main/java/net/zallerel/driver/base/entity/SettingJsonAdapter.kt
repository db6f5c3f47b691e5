/*
 * Converts between JSON objects and `Setting` values with Moshi. Each of the eleven keys is
 * decoded by an adapter for its own type: strings, boxed booleans, boxed long, or the nested
 * setting, capacity and vehicle types. `fromJson` records which keys were present in `mask0` and
 * builds the result either through the primary constructor or through a reflected constructor that
 * applies defaults. `toJson` mirrors the same keys in the same order. The nested-type adapters
 * come from the given `Moshi` instance, so whatever adapters it holds for `Setting.CashDelivery`,
 * `Setting.FavoriteDestination` and `Setting.SettingAddon` decode those keys.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingJsonAdapter(moshi: Moshi) : JsonAdapter<Setting>() {
    /**
     * The position of each name is the branch number in `fromJson` and the bit it clears (1 shl
     * position). Adding or reordering names means changing all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "status", "auto_accept", "stop_accept", "addons", "services", "favorite_destination", "capacity", "vehicle", "cash_delivery", "updated_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boxed `Boolean` lets a JSON null be kept as null instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoAccept")
    private val nullableSettingAddonAdapter: JsonAdapter<Setting.SettingAddon?> = moshi.adapter(Setting.SettingAddon::class.java, emptySet(), "addons")
    private val nullableSettingServiceAdapter: JsonAdapter<Setting.SettingService?> = moshi.adapter(Setting.SettingService::class.java, emptySet(), "services")
    private val nullableFavoriteDestinationAdapter: JsonAdapter<Setting.FavoriteDestination?> = moshi.adapter(Setting.FavoriteDestination::class.java, emptySet(), "favoriteDestination")
    private val nullableCapacityAdapter: JsonAdapter<net.zallerel.driver.base.entity.Capacity?> = moshi.adapter(net.zallerel.driver.base.entity.Capacity::class.java, emptySet(), "capacity")
    private val nullableVehicleAdapter: JsonAdapter<net.zallerel.driver.base.entity.Vehicle?> = moshi.adapter(net.zallerel.driver.base.entity.Vehicle::class.java, emptySet(), "vehicle")
    private val nullableCashDeliveryAdapter: JsonAdapter<Setting.CashDelivery?> = moshi.adapter(Setting.CashDelivery::class.java, emptySet(), "cashDelivery")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "updatedAt")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Setting)") }

    override fun fromJson(reader: JsonReader): Setting {
        reader.beginObject()

        var id: String? = null
        var status: String? = null
        var autoAccept: Boolean? = null
        var stopAccept: Boolean? = null
        var addons: Setting.SettingAddon? = null
        var services: Setting.SettingService? = null
        var favoriteDestination: Setting.FavoriteDestination? = null
        var capacity: net.zallerel.driver.base.entity.Capacity? = null
        var vehicle: net.zallerel.driver.base.entity.Vehicle? = null
        var cashDelivery: Setting.CashDelivery? = null
        var updatedAt: Long? = null
        // Every key is read through a nullable adapter, so any present key, even a JSON null,
        // clears its bit. Only absent keys leave bits set.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values. A key seen twice keeps the
            // last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> { id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { status = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { autoAccept = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { stopAccept = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { addons = nullableSettingAddonAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                5 -> { services = nullableSettingServiceAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
                6 -> { favoriteDestination = nullableFavoriteDestinationAdapter.fromJson(reader); mask0 = mask0 and 64.inv() }
                7 -> { capacity = nullableCapacityAdapter.fromJson(reader); mask0 = mask0 and 128.inv() }
                8 -> { vehicle = nullableVehicleAdapter.fromJson(reader); mask0 = mask0 and 256.inv() }
                9 -> { cashDelivery = nullableCashDeliveryAdapter.fromJson(reader); mask0 = mask0 and 512.inv() }
               10 -> { updatedAt = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 1024.inv() }
            }
        }

        reader.endObject()

        // All eleven keys present clears bits 0 to 10: -1 and not 2047 equals -2048. With only
        // `updated_at` missing, bit 1024 stays set, so `mask0` is -1024 and the fallback below
        // runs.
        if (mask0 == -2048)
            return Setting(
                id, status, autoAccept, stopAccept,
                addons, services, favoriteDestination, capacity,
                vehicle, cashDelivery, updatedAt
            )

        // Some properties were missing: use the synthetic constructor that fills in defaults for unset mask bits
        val localConstructor = this.constructorRef
            ?: Setting::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Setting.SettingAddon::class.java,
                Setting.SettingService::class.java,
                Setting.FavoriteDestination::class.java,
                net.zallerel.driver.base.entity.Capacity::class.java,
                net.zallerel.driver.base.entity.Vehicle::class.java,
                Setting.CashDelivery::class.java,
                java.lang.Long::class.java,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // The argument order must match the parameter list looked up above: eleven properties,
        // then the int mask, then null for the marker. `newInstance` fails if counts or types
        // disagree.
        return localConstructor.newInstance(
            id, status, autoAccept, stopAccept,
            addons, services, favoriteDestination,
            capacity, vehicle, cashDelivery,
            updatedAt, mask0, null
        )
    }

    /**
     * Throws on a null `Setting`. Nested nulls are passed to the writer, whose null-serialization
     * setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: Setting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("auto_accept")
        nullableBooleanAdapter.toJson(writer, value_.autoAccept)

        writer.name("stop_accept")
        nullableBooleanAdapter.toJson(writer, value_.stopAccept)

        writer.name("addons")
        nullableSettingAddonAdapter.toJson(writer, value_.addons)

        writer.name("services")
        nullableSettingServiceAdapter.toJson(writer, value_.services)

        writer.name("favorite_destination")
        nullableFavoriteDestinationAdapter.toJson(writer, value_.favoriteDestination)

        writer.name("capacity")
        nullableCapacityAdapter.toJson(writer, value_.capacity)

        writer.name("vehicle")
        nullableVehicleAdapter.toJson(writer, value_.vehicle)

        writer.name("cash_delivery")
        nullableCashDeliveryAdapter.toJson(writer, value_.cashDelivery)

        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Setting>? = null
}
