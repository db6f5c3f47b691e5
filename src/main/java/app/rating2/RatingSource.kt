/*
 * Sends one RatingRequest and returns Any, so callers cast the result themselves.
 */
package app.rating2

import net.zallerel.driver.base.api.rating.request.RatingRequest

interface RatingSource {
    suspend fun rate(request: RatingRequest): Any
}
