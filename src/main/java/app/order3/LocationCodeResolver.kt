/*
 * Accepts an order by code at a position, then refreshes the ongoing order. resolveCode lets an
 * accept failure propagate, while invoke turns any failure except cancellation into
 * Resource.Error.
 */
package app.order3

import android.location.Location
import app.core.queue.Resource
import app.order4.OrderRepository
import kotlin.coroutines.cancellation.CancellationException

class LocationCodeResolver(
    private val orderRepository: OrderRepository
) {
    data class Param(val lat: Double, val lng: Double, val code: String)

    suspend fun resolveCode(param: Param): String {
        val result = orderRepository.acceptOrderNow(param.lat, param.lng, param.code)
        /**
         * A failed refresh is ignored, so an accepted order still returns its result.
         */
        runCatching { orderRepository.getOnGoing() }
        return result
    }

    /** Accepts the order of [code] at [location] (0, 0 while none is known), as the result the now screen shows. */
    suspend operator fun invoke(code: String, location: Location?): Resource<String> =
        runCatching { resolveCode(Param(location?.latitude ?: 0.0, location?.longitude ?: 0.0, code)) }
            .onFailure { if (it is CancellationException) throw it }
            .fold({ Resource.Success(it) }, { Resource.Error(it) })
}
