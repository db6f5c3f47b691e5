/*
 * A serializable pair of a transaction and a client, parsed by a generated Moshi adapter, with
 * both defaulting to new instances.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TopUpResponse(

    @Json(name = "tx")
    val tx: Tx? = Tx(),

    @Json(name = "client")
    @JvmField
    val client: Client? = Client()

) : Serializable
