/*
 * Converts between JSON objects and Account, mapping 29 snake_case keys to Account properties.
 * fromJson matches each key against the options table and decodes its value with a shared adapter
 * for that type. It then clears that key's bit in a mask. If every tracked key was seen, it builds
 * the Account with the plain constructor. Otherwise it uses a cached reflective constructor that
 * takes the mask, so missing properties fall back to their declared defaults. toJson writes the
 * same keys in the same order, and the options order, the bit each branch clears and both
 * constructor argument lists must stay in step.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {
    /**
     * Position in this list is the index selectName returns and also the bit number its branch
     * clears (index n clears 1 shl n). Adding, removing or reordering a key therefore means
     * changing the when branches, the expected mask and both constructor argument lists together.
     */
    private val options = JsonReader.Options.of("sap_profile_id", "balance", "balance_display", "max_credit", "user_id", "email", "phone_number", "phone_number_code", "name", "full_name", "account_status", "status", "region_code", "locale", "activate_time", "city_code", "city_id", "depot_id", "sap_contract_type", "country_code", "language_code", "referrer_code", "avatar_url", "statistics", "vehicle", "banned_type", "banned_comment", "banned_until", "partner_id")

    /**
     * One adapter serves every String property; the name passed here only labels errors Moshi
     * reports from it, and JSON null decodes to null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sapProfileId")

    /**
     * javaObjectType asks for the boxed Double, so JSON null is accepted for balance and maxCredit
     * instead of failing as it would for a primitive double.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "balance")

    /**
     * Delegates the whole "statistics" value, JSON null included, to the adapter Moshi provides
     * for Account.Statistic; the same holds for "vehicle" below.
     */
    private val nullableStatisticAdapter = moshi.adapter<Account.Statistic?>(Account.Statistic::class.java, emptySet(), "statistics")

    private val nullableVehicleAdapter = moshi.adapter<Account.Vehicle?>(Account.Vehicle::class.java, emptySet(), "vehicle")

    /**
     * Boxed Long for banned_until, so an explicit JSON null yields null rather than an error.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "bannedUntil")

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    /**
     * The builder capacity 29 equals the length of the label.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Account)") }

    /**
     * Expects the reader to be positioned at a JSON object, and consumes the whole object, unknown
     * keys included, before building an Account.
     */
    override fun fromJson(reader: JsonReader): Account {
        // Each property read clears its bit; bits still set mark properties left to their defaults.
        var bitmask = -1
        // with(reader) lets the reader calls run unqualified, and return@with makes a value the
        // result of this block and so of fromJson.
        return with(reader) {
            // Throws if the next token is not the start of an object, for example JSON null or an
            // array.
            beginObject()
            // All locals start null. statistics and vehicle stay null when absent. Any other
            // absent key leaves its bit set, so the reflective constructor replaces the null with
            // that property's default.
            var sapProfileId: String? = null
            var balance: Double? = null
            var balanceDisplay: String? = null
            var maxCredit: Double? = null
            var userId: String? = null
            var email: String? = null
            var phoneNumber: String? = null
            var phoneNumberCode: String? = null
            var name: String? = null
            var fullName: String? = null
            var accountStatus: String? = null
            var status: String? = null
            var regionCode: String? = null
            var locale: String? = null
            var activateTime: String? = null
            var cityCode: String? = null
            var cityId: String? = null
            var depotId: String? = null
            var sapContractType: String? = null
            var countryCode: String? = null
            var languageCode: String? = null
            var referrerCode: String? = null
            var avatarImageUrl: String? = null
            var statistics: Account.Statistic? = null
            var vehicle: Account.Vehicle? = null
            var bannedType: String? = null
            var bannedComment: String? = null
            var bannedUntil: Long? = null
            var partnerId: String? = null
            // Keys may come in any order; a repeated key is decoded again and the later value
            // wins, its bit already being cleared.
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // selectName returned -1, so the name is not in options; the name and its
                        // whole value, nested objects included, are skipped and no bit changes.
                        skipName()
                        skipValue()
                        continue
                    }
                    0 -> {
                        sapProfileId = nullableStringAdapter.fromJson(this)
                        // A JSON null still clears the bit, so an explicit null reaches the
                        // constructor as null instead of being replaced by a default.
                        bitmask = bitmask and (0x00000001.inv())
                    }
                    1 -> {
                        balance = nullableDoubleAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000002.inv())
                    }
                    2 -> {
                        balanceDisplay = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000004.inv())
                    }
                    3 -> {
                        maxCredit = nullableDoubleAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000008.inv())
                    }
                    4 -> {
                        userId = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000010.inv())
                    }
                    5 -> {
                        email = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000020.inv())
                    }
                    6 -> {
                        phoneNumber = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000040.inv())
                    }
                    7 -> {
                        phoneNumberCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000080.inv())
                    }
                    8 -> {
                        name = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000100.inv())
                    }
                    9 -> {
                        fullName = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000200.inv())
                    }
                    10 -> {
                        accountStatus = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000400.inv())
                    }
                    11 -> {
                        status = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00000800.inv())
                    }
                    12 -> {
                        regionCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00001000.inv())
                    }
                    13 -> {
                        locale = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00002000.inv())
                    }
                    14 -> {
                        activateTime = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00004000.inv())
                    }
                    15 -> {
                        cityCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00008000.inv())
                    }
                    16 -> {
                        cityId = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00010000.inv())
                    }
                    17 -> {
                        depotId = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00020000.inv())
                    }
                    18 -> {
                        sapContractType = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00040000.inv())
                    }
                    19 -> {
                        countryCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00080000.inv())
                    }
                    20 -> {
                        languageCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00100000.inv())
                    }
                    21 -> {
                        referrerCode = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00200000.inv())
                    }
                    22 -> {
                        avatarImageUrl = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x00400000.inv())
                    }

                    // statistics (bit 23) and vehicle (bit 24) clear no bit, so both bits stay set
                    // whether or not their keys appear, and the expected mask below keeps them
                    // set.
                    23 -> statistics = nullableStatisticAdapter.fromJson(this)

                    24 -> vehicle = nullableVehicleAdapter.fromJson(this)

                    25 -> {
                        bannedType = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x02000000.inv())
                    }
                    26 -> {
                        bannedComment = nullableStringAdapter.fromJson(this)
                        bitmask = bitmask and (0x04000000.inv())
                    }
                    27 -> {
                        bannedUntil = nullableLongAdapter.fromJson(this)
                        bitmask = bitmask and (0x08000000.inv())
                    }
                    28 -> {
                        partnerId = nullableStringAdapter.fromJson(this)
                        // The highest bit used is 28 (0x10000000); bits 29 to 31 are never cleared
                        // because no key maps to them.
                        bitmask = bitmask and (0x10000000.inv())
                    }
                }
            }
            endObject()
            // 0xE1800000 has bits 23, 24 and 29 to 31 set, which is exactly the state after every
            // other key was read. Example: a payload missing only "email" leaves bit 5 set and
            // gives 0xE1800020, which fails this test. That takes the reflective path, so email
            // gets its default.
            if (bitmask == 0xE1800000.toInt()) {
                // Every tracked property was present, so the ordinary constructor needs no
                // defaults and no reflection.
                return@with Account(
                    sapProfileId = sapProfileId,
                    balance = balance,
                    balanceDisplay = balanceDisplay,
                    maxCredit = maxCredit,
                    userId = userId,
                    email = email,
                    phoneNumber = phoneNumber,
                    phoneNumberCode = phoneNumberCode,
                    name = name,
                    fullName = fullName,
                    accountStatus = accountStatus,
                    status = status,
                    regionCode = regionCode,
                    locale = locale,
                    activateTime = activateTime,
                    cityCode = cityCode,
                    cityId = cityId,
                    depotId = depotId,
                    sapContractType = sapContractType,
                    countryCode = countryCode,
                    languageCode = languageCode,
                    referrerCode = referrerCode,
                    avatarImageUrl = avatarImageUrl,
                    statistics = statistics,
                    vehicle = vehicle,
                    bannedType = bannedType,
                    bannedComment = bannedComment,
                    bannedUntil = bannedUntil,
                    partnerId = partnerId
                )
            }

            // Looks up Kotlin's default-argument constructor: the 29 property types, an Int mask
            // and the marker class. For each set mask bit it ignores the passed value and computes
            // that parameter's default, and the lookup throws if Account's constructor does not
            // have this shape.
            val localConstructor = constructorRef ?: Account::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Account.Statistic::class.java,
                Account.Vehicle::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Stored only after a successful lookup, so a failed lookup is tried again on the
                // next call.
                constructorRef = this
            }

            // Arguments must follow the parameter types above exactly: 29 properties in options
            // order, then bitmask, then null in the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
            return@with localConstructor.newInstance(
                sapProfileId,
                balance,
                balanceDisplay,
                maxCredit,
                userId,
                email,
                phoneNumber,
                phoneNumberCode,
                name,
                fullName,
                accountStatus,
                status,
                regionCode,
                locale,
                activateTime,
                cityCode,
                cityId,
                depotId,
                sapContractType,
                countryCode,
                languageCode,
                referrerCode,
                avatarImageUrl,
                statistics,
                vehicle,
                bannedType,
                bannedComment,
                bannedUntil,
                partnerId,
                bitmask,
                null
            )
        }
    }


    /**
     * Writes all 29 keys in options order, handing nulls and nested objects to the same adapters
     * fromJson uses. With serializeNulls off, Moshi drops null-valued keys, and reading that
     * output back gives those properties their constructor defaults rather than null.
     */
    override fun toJson(writer: JsonWriter, value_: Account?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sap_profile_id")
        nullableStringAdapter.toJson(writer, value_.sapProfileId)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("balance_display")
        nullableStringAdapter.toJson(writer, value_.balanceDisplay)
        writer.name("max_credit")
        nullableDoubleAdapter.toJson(writer, value_.maxCredit)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phone_number_code")
        nullableStringAdapter.toJson(writer, value_.phoneNumberCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("account_status")
        nullableStringAdapter.toJson(writer, value_.accountStatus)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("activate_time")
        nullableStringAdapter.toJson(writer, value_.activateTime)
        writer.name("city_code")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.name("depot_id")
        nullableStringAdapter.toJson(writer, value_.depotId)
        writer.name("sap_contract_type")
        nullableStringAdapter.toJson(writer, value_.sapContractType)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("language_code")
        nullableStringAdapter.toJson(writer, value_.languageCode)
        writer.name("referrer_code")
        nullableStringAdapter.toJson(writer, value_.referrerCode)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarImageUrl)
        writer.name("statistics")
        nullableStatisticAdapter.toJson(writer, value_.statistics)
        writer.name("vehicle")
        nullableVehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("banned_type")
        nullableStringAdapter.toJson(writer, value_.bannedType)
        writer.name("banned_comment")
        nullableStringAdapter.toJson(writer, value_.bannedComment)
        writer.name("banned_until")
        nullableLongAdapter.toJson(writer, value_.bannedUntil)
        writer.name("partner_id")
        nullableStringAdapter.toJson(writer, value_.partnerId)
        writer.endObject()
    }
}
