/*
 * Wraps a typed payload from the JSON data field together with optional paging metadata from
 * paginate.
 */
package net.zallerel.driver.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultPagingResponse<out T>(
    @Json(name = "data")
    val data: T,

    @Json(name = "paginate")
    val paginate: PagingResponse?
)
