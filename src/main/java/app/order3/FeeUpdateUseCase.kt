package app.order3

import app.order4.OrderRepository

// ============================================================================
// UseCase: Gửi danh sách phí theo feeId, sau đó lấy chi tiết thanh toán của đơn
// ============================================================================
class FeeUpdateUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * @param param  orderId, feeId và danh sách phí
     * @return       kết quả getPaymentDetail(orderId, feeId)
     */
    suspend operator fun invoke(param: Param): PaymentDetail? {
        // The result is discarded; a failure here throws before getPaymentDetail runs.
        orderRepository.getServiceOrders(param.feeId, param.list)
        return orderRepository.getPaymentDetail(param.orderId, param.feeId)
    }

    data class Param(
        val orderId: String,
        val feeId: String,
        val list: ArrayList<ServiceFee>
    )
}
