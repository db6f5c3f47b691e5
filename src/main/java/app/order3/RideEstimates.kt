package app.order3

import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideTaxiEstimate

/** The fee of an hourly ride so far: its booked [hour]s and [distance], priced from its pick-up time [atTime]. */
suspend fun OrderDetailUseCase.estimateOrderHour(
    orderId: String,
    hour: Float,
    distance: Float,
    paymentMethod: String,
    serviceTypeId: Int,
    atTime: Long,
): RideHourEstimate = orderRepository.estimateOrderHour(hour, distance, orderId, serviceTypeId, paymentMethod, atTime)

/** The fee of a street-hail (taxi) ride so far, from its pick-up time [atTime]. */
suspend fun OrderHistoryUseCase.estimateRideRoad(id: String, serviceType: Int, atTime: Long): RideTaxiEstimate =
    orderRepository.estimateRideRoad(id, serviceType, atTime)
