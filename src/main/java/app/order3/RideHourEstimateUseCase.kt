/*
 * Requests a price estimate for an hourly ride from the order repository, then fetches the order's
 * payment detail, and returns both as a pair. The two calls run one after the other, so an
 * exception from the estimate stops the use case before the payment detail is fetched.
 */
package app.order3

import app.order4.OrderRepository
import net.zallerel.driver.base.entity.RideHourEstimate

// ============================================================================
// UseCase: Ước tính giá cho luồng RIDE HOUR, sau đó lấy chi tiết thanh toán
// ============================================================================
class RideHourEstimateUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(param: Param): Pair<RideHourEstimate, PaymentDetail?> {
        val estimate = orderRepository.estimateOrderHour(
            orderTimeUp           = param.orderHour,
            serviceDistanceRange  = param.orderDistance,
            selectedServiceFeeId  = param.feeId,
            serviceId             = param.serviceId,
            paymentMethod         = param.paymentMethod,
            completeTimePickup    = param.completeTimePickup
        )
        // The same param.feeId that went to the estimate as selectedServiceFeeId is used here, so
        // both calls refer to one fee.
        val detail = orderRepository.getPaymentDetail(param.orderId, param.feeId)
        return estimate to detail
    }

    data class Param(
        val orderId: String,
        val orderHour: Float,
        val orderDistance: Float,
        val paymentMethod: String,
        val serviceId: Int,
        val completeTimePickup: Long,
        val feeId: String
    )
}
