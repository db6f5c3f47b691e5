/*
 * Ends an MHUD trip and reports the outcome on rideMHUDEndSource with the same Loading, Success
 * and Error sequence as the other end-trip functions. It returns early without publishing when no
 * order detail is loaded.
 */
package app.trip.coroutines

import app.core.queue.Resource
import app.order3.RideMHUDEndUseCase
import app.request.NetworkUtils
import app.ui4.orZero
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Path

/**
 * Ends the MHUD trip of the current order and publishes the result.
 */
suspend fun TripGlobalViewModel.endTripMHUD(orderId: String) {
    val orderDetail = orderDetail.value ?: return
    rideMHUDEndSource.value = Resource.Loading
    try {
        val id = orderDetail.id ?: ""
        // Here the service id stays a string instead of being converted to Int.
        val serviceId = orderDetail.service?.serviceId ?: ""
        val paymentMethod = orderDetail.paymentMethodStr ?: ""
        val completeTime =
            orderDetail.path
                .firstOrNull { it.type == Path.Type.PICK_UP }
                ?.completeTime
                .orZero()
        // The fee id is read from the view model's own feeId holder, not from orderDetail.fee as
        // in the taxi and hour paths.
        val feeId = feeId.value ?: ""
        // The orderId parameter is sent as data, while the request's orderId comes from the loaded
        // order detail.
        val result = endRideMHUDUseCase(
            RideMHUDEndUseCase.Param(
                data = orderId,
                orderId = id,
                serviceId = serviceId,
                paymentMethod = paymentMethod,
                completeTimePickup = completeTime,
                freeId = feeId,
            )
        )
        rideMHUDEndSource.value = Resource.Success(result.first to result.second!!)
    } catch (e: Throwable) {
        rideMHUDEndSource.value = Resource.Error(NetworkUtils.unwrapError(e))
    }
}
