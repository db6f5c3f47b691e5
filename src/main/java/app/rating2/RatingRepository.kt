/*
 * Rates through the API and returns the response data, throwing IllegalStateException if it is
 * null.
 */
package app.rating2

import net.zallerel.driver.base.api.rating.RatingApi
import net.zallerel.driver.base.api.rating.request.RatingRequest

class RatingRepository(
    val api: RatingApi
) : RatingSource {

    override suspend fun rate(request: RatingRequest): Any {
        val response = api.rating(request)
        return response.data ?: throw IllegalStateException("")
    }
}
