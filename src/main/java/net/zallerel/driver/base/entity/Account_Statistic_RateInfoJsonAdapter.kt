package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hj.a_2
import java.lang.reflect.Constructor

class Account_Statistic_RateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Account.Statistic.RateInfo>() {
    private val options = JsonReader.Options.of("value")

    private val nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<Account.Statistic.RateInfo>? = null

    /**
     * The capacity of 48 equals the length of "GeneratedJsonAdapter(Account.Statistic.RateInfo)".
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(Account.Statistic.RateInfo)") }

    override fun fromJson(reader: JsonReader): Account.Statistic.RateInfo {
        return with(reader) {
            b()
            var value: Double? = null
            // A set low bit means "value" was absent and takes its default.
            var mask = 0xFFFFFFFF.toInt()
            while (h()) {
                when (x(options)) {
                    -1 -> {
                        A()
                        D()
                        continue
                    }
                    0 -> {
                        value = nullableDoubleAdapter.fromJson(this)
                        // Plain assignment works here because only bit 0 is tracked. A repeated
                        // key leaves the same value.
                        mask = 0xFFFFFFFE.toInt()
                    }
                }
            }
            d()
            // Both present and null values of "value" take this path. Only an absent key falls
            // through.
            if (mask == 0xFFFFFFFE.toInt()) {
                return@with Account.Statistic.RateInfo(
                    value
                )
            }
            val localConstructor = constructorRef
                ?: Account.Statistic.RateInfo::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    a_2.c
                ).also {
                    constructorRef = it
                }
            // With "value" absent, the mask is still -1 with bit 0 set, and value is passed as
            // null beside it.
            return@with localConstructor.newInstance(value, mask, null)
        }
    }

    /**
     * A null RateInfo is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: Account.Statistic.RateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.e()
    }
}
