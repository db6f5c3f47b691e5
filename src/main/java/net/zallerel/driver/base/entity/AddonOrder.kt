/*
 * Carries two addon values for an order: is_d2d, which defaults to false, and pay_cod, which
 * defaults to an empty string. equals, hashCode and toString are written out over both.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddonOrder constructor(
    @Json(name = "is_d2d")
    val is_d2d: Boolean? = false,
    @Json(name = "pay_cod")
    val pay_cod: String? = ""
) {
    override fun toString(): String {
        return "AddonOrder(is_d2d=$is_d2d, pay_cod=$pay_cod)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddonOrder) return false
        if (is_d2d != other.is_d2d) return false
        if (pay_cod != other.pay_cod) return false
        return true
    }

    /**
     * For a default AddonOrder() the hash is 31 * 1237 + 0 = 38347, since false hashes to 1237 and
     * the empty string to 0.
     */
    override fun hashCode(): Int {
        var result = is_d2d?.hashCode() ?: 0
        result = 31 * result + (pay_cod?.hashCode() ?: 0)
        return result
    }
}
