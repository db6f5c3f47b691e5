/*
 * Describes one wallet service decoded from JSON. Every field defaults to null except payConfig,
 * which defaults to a new PayConfig() when its key is absent.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletServices(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "name_key")
    val nameKey: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "pay_config")
    val payConfig: PayConfig? = PayConfig()
)
    : Serializable
