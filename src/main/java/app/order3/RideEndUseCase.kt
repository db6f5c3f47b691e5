/*
 * Ends a ride in two sequential repository calls. The ride is closed first, and then its returned
 * feeId serves as the order code for fetching the payment detail. Both results come back as a
 * pair, and a failure in either call propagates.
 */
package app.order3

import app.order4.OrderRepository
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.RideTaxiEnd

class RideEndUseCase(
    private val orderRepository: OrderRepository,
) {
    suspend fun endRide(param: Param): Pair<RideTaxiEnd, PaymentDetail> {
        val rideEnd = orderRepository.endRideRoad(
            feeId = param.feeId,
            rideId = param.orderId,
            rideTime = param.completeTimePickup,
            customer = param.customer,
            promotionCode = param.promotionCode,
            serviceId = param.serviceId,
        )

        // This call runs only after endRideRoad succeeds. A null feeId is sent as an empty order
        // code.
        val paymentDetail = orderRepository.getPaymentDetail(
            orderId = param.orderId,
            orderCode = rideEnd.feeId.orEmpty(),
        )
        return Pair(rideEnd, paymentDetail)
    }

    data class Param(
        val feeId: String?,
        val orderId: String,
        val serviceId: Int,
        val customer: Customer,
        val promotionCode: String?,
        val completeTimePickup: Long,
    )
}
