/*
 * Paging metadata parsed by Moshi; limit, offset and total are nullable and become null when the
 * JSON leaves them out.
 */
package net.zallerel.driver.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingResponse(
    @Json(name = "limit")
    val limit: Int?,

    @Json(name = "offset")
    val offset: Int?,

    @Json(name = "total")
    val total: Int?
)
