package app.order3

import app.order4.OrderRepository

class LocationCodeResolver(
    private val orderRepository: OrderRepository
) {
    data class Param(val lat: Double, val lng: Double, val code: String)

    suspend fun resolveCode(param: Param): String {
        val result = orderRepository.acceptOrderNow(param.lat, param.lng, param.code)
        /**
         * Refreshes ongoing orders; a failure there is ignored, so the accept result is still
         * returned.
         */
        runCatching { orderRepository.getOnGoing() }
        return result
    }
}
