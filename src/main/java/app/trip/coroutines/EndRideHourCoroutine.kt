/*
 * Builds a ride-hour price estimate request from the order detail currently held by the view model
 * and publishes progress on rideHourEstimateSource: Loading, then Success or Error. If no order
 * detail is loaded it returns without publishing anything. Any exception from reading fields or
 * from endRideHourUseCase is caught and published as Error.
 */
package app.trip.coroutines

import app.core.queue.Resource
import app.order3.RideHourEstimateUseCase
import app.request.NetworkUtils
import app.ui4.orZero
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Path

/**
 * Estimates the ride-hour price of the current order and publishes the result.
 */
suspend fun TripGlobalViewModel.endRideHour() {
    // The order is read once into a local value, so every field below comes from the same order
    // even if the view model's order changes during the suspending call.
    val orderDetail = orderDetail.value ?: return
    // Loading is set before the try, so observers see it even when the request fails.
    rideHourEstimateSource.value = Resource.Loading
    try {
        val feeId = orderDetail.fee?.id ?: ""
        val orderId = orderDetail.id ?: ""
        val serviceId = orderDetail.service?.serviceId?.toIntOrNull().orZero()
        val hour = orderDetail.rideHourPackageInfo?.hour?.toFloat().orZero()
        val distance = orderDetail.rideHourPackageInfo?.distance?.toFloat().orZero()
        val paymentMethod = orderDetail.paymentMethodStr ?: ""
        // Only the first PICK_UP path entry supplies the pickup completion time.
        val completeTime =
            orderDetail.path
                .firstOrNull { it.type == Path.Type.PICK_UP }
                ?.completeTime
                .orZero()

        val result = endRideHourUseCase(
            RideHourEstimateUseCase.Param(
                orderId = orderId,
                orderHour = hour,
                orderDistance = distance,
                paymentMethod = paymentMethod,
                serviceId = serviceId,
                completeTimePickup = completeTime,
                feeId = feeId,
            )
        )
        // The second value is asserted non-null, so a null there throws inside the try and is
        // published as Error rather than Success.
        rideHourEstimateSource.value = Resource.Success(result.first to result.second!!)
    } catch (e: Throwable) {
        rideHourEstimateSource.value =
            Resource.Error(NetworkUtils.unwrapError(e))
    }
}
