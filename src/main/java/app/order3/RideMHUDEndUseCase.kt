/*
 * Ends an MHUD ride through the order repository, then fetches the payment detail and returns both
 * as a pair. Unlike the hourly estimate, the fee id for the lookup comes from the end-ride
 * response, not from Param.
 */
package app.order3

import app.order4.OrderRepository
import net.zallerel.driver.base.entity.RideMHUDEnd

// ============================================================================
// UseCase: Kết thúc luồng MHUD, sau đó lấy chi tiết thanh toán.
// ============================================================================
class RideMHUDEndUseCase(private val orderRepository: OrderRepository) {

    data class Param(
        val data: String,
        val orderId: String,
        val serviceId: String,
        val paymentMethod: String,
        val completeTimePickup: Long,
        val freeId: String
    )

    suspend operator fun invoke(param: Param): Pair<RideMHUDEnd, PaymentDetail?> {
        val dto = orderRepository.endRideMHUD(
            data                = param.data,
            orderId             = param.orderId,
            serviceId           = param.serviceId,
            paymentMethod       = param.paymentMethod,
            completeTimePickup  = param.completeTimePickup,
            freeId              = param.freeId
        )

        /**
         * If the response has a null feeId, an empty string is passed instead, so getPaymentDetail
         * is still called rather than skipped.
         */
        val detail = orderRepository.getPaymentDetail(param.orderId, dto.feeId ?: "")
        return dto to detail
    }
}
