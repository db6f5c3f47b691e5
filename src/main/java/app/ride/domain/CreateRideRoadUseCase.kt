package app.ride.domain

import app.order3.AcceptGodEyeUseCase

/**
 * Creates the ride road order at the given position (nearest place, then the order for the
 * service, accepting the GodEye fraud when one is given) and returns the new order id.
 */
class CreateRideRoadUseCase(private val acceptGodEyeUseCase: AcceptGodEyeUseCase) {

    data class Params(val lat: Double, val lng: Double, val serviceId: Int, val fraudId: String)

    suspend fun execute(params: Params): String = acceptGodEyeUseCase(
        AcceptGodEyeUseCase.Param(params.lat, params.lng, params.serviceId, params.fraudId)
    )
}
