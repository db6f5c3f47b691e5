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

    /** The surcharge update's form: the order code is the fee id the surcharges are sent under. */
    data class FeeUpdateParam(val orderId: String, val orderCode: String, val surcharges: ArrayList<ServiceFee>)

    suspend fun execute(param: FeeUpdateParam): PaymentDetail =
        checkNotNull(invoke(Param(param.orderId, param.orderCode, param.surcharges)))
}
