/*
 * Ends the taxi ride for the view model's current order and reports the outcome on
 * rideTaxiEndSource, first as Loading, then as Success with the use case result or as Error.
 * Nothing is published when no order detail is loaded.
 */
package app.trip.coroutines

import app.core.queue.Resource
import app.order3.RideEndUseCase
import app.request.NetworkUtils
import app.ui4.orZero
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.Path

/**
 * Ends the taxi ride of the current order and publishes the result.
 */
suspend fun TripGlobalViewModel.endRideTaxi() {
    val orderDetail = orderDetail.value ?: return
    rideTaxiEndSource.value = Resource.Loading
    try {
        val feeId = orderDetail.fee?.id ?: ""
        val orderId = orderDetail.id ?: ""
        val serviceId = orderDetail.service?.serviceId?.toIntOrNull().orZero()
        // A missing customer is replaced by a default Customer, so the request is still sent.
        val customer = customer.value ?: Customer()

        // The promotion code stays nullable and is passed through unchanged.
        val promotionCode = promoInfo.value?.promoCode
        val completeTime =
            orderDetail.path
                .firstOrNull { it.type == Path.Type.PICK_UP }
                ?.completeTime
                .orZero()

        val result = endRideTaxiUseCase.endRide(
            RideEndUseCase.Param(
                feeId = feeId,
                orderId = orderId,
                serviceId = serviceId,
                customer = customer,
                promotionCode = promotionCode,
                completeTimePickup = completeTime
            )
        )
        // The whole result is published as is, unlike the hour and MHUD paths, which build a pair
        // from it.
        rideTaxiEndSource.value = Resource.Success(result)
    } catch (e: Throwable) {
        rideTaxiEndSource.value =
            Resource.Error(NetworkUtils.unwrapError(e))
    }
}
