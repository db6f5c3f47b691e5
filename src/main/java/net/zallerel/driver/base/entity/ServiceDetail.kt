/*
 * A Moshi-mapped record of one service entry: an id, names, a description and a can_disable flag.
 * Every field is nullable and defaults to null, so missing keys are allowed.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDetail(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "display_name")
    val displayName: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "can_disable")
    val canDisable: Boolean? = null
)
