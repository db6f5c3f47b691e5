/*
 * Holds five nullable, mutable addon properties mapped to snake_case JSON keys, all defaulting to
 * null. It is Serializable and marked @Keep so shrinking leaves it in place, and it overrides
 * toString, equals and hashCode over all five properties.
 */
package net.zallerel.driver.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Addons(
    @Json(name = "is_d2d")
    var isD2d: Boolean? = null,
    @Json(name = "pay_cod")
    var payCod: String? = null,
    @Json(name = "pay_cod_display")
    var payCodDisplay: String? = null,
    @Json(name = "collect_cod")
    var collectCod: String? = null,
    @Json(name = "collect_cod_display")
    var collectCodDisplay: String? = null,
): Serializable{
  override fun toString(): String {
    return "Addons(isD2d=$isD2d, payCod=$payCod, payCodDisplay=$payCodDisplay, collectCod=$collectCod, collectCodDisplay=$collectCodDisplay)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Addons) return false
    if (isD2d != other.isD2d) return false
    if (payCod != other.payCod) return false
    if (payCodDisplay != other.payCodDisplay) return false
    if (collectCod != other.collectCod) return false
    if (collectCodDisplay != other.collectCodDisplay) return false
    return true
  }

  /**
   * The properties are var, so changing any of them after the object is placed in a hash-based
   * set, or used as a map key, changes this hash and the entry can no longer be found.
   */
  override fun hashCode(): Int {
    var result = isD2d?.hashCode() ?: 0
    result = 31 * result + (payCod?.hashCode() ?: 0)
    result = 31 * result + (payCodDisplay?.hashCode() ?: 0)
    result = 31 * result + (collectCod?.hashCode() ?: 0)
    result = 31 * result + (collectCodDisplay?.hashCode() ?: 0)
    return result
  }

}
