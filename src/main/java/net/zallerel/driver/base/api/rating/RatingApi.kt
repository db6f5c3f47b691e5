/*
 * Declares one Retrofit suspend POST that sends a RatingRequest to the rating service and returns
 * an untyped result.
 */
package net.zallerel.driver.base.api.rating

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.rating.request.RatingRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface RatingApi {
    @POST("rating/v1/public/rating")
    suspend fun rating(@Body param: RatingRequest): ResultResponse<Any?>
}
