/*
 * Holds the details of one addon as seven nullable properties, each defaulting to null and mapped
 * to a snake_case JSON key. It is Serializable, and equals, hashCode and toString are written out
 * by hand over all seven properties in declaration order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddonDetail constructor(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "description_url")
    val descriptionUrl: String? = null,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "can_disable")
    val canDisable: Boolean? = null
) : Serializable {
  /**
   * Two instances are equal only when every property matches, nulls included, which keeps this
   * consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddonDetail) return false
    if (id != other.id) return false
    if (iconUrl != other.iconUrl) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (descriptionUrl != other.descriptionUrl) return false
    if (displayName != other.displayName) return false
    if (canDisable != other.canDisable) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next property's hash, with null counting as 0, so an
   * all-null AddonDetail() hashes to 0.
   */
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (iconUrl?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
    result = 31 * result + (displayName?.hashCode() ?: 0)
    result = 31 * result + (canDisable?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AddonDetail(" +
        "id=$id, " +
        "iconUrl=$iconUrl, " +
        "name=$name, " +
        "description=$description, " +
        "descriptionUrl=$descriptionUrl, " +
        "displayName=$displayName, " +
        "canDisable=$canDisable" +
        ")"
  }
}
