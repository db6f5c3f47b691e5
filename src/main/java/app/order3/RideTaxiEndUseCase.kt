package app.order3

import app.order4.OrderRepository
import app.common.AppException
import app.ui4.JsonHelpers
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.RideTaxiEnd

// ============================================================================
// UseCase: Kết thúc luồng RIDE TAXI (có mã khuyến mãi), sau đó lấy chi tiết
// thanh toán. Thông tin khách trống thì lấy từ Customer của tham số.
// ============================================================================
class RideTaxiEndUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(param: Param): Pair<RideTaxiEnd, PaymentDetail?> {
        val dto = orderRepository.updatePromotion(
            data        = param.feeId,
            orderId     = param.orderId,
            serviceId   = param.serviceId,
            orderTimeUp = param.startTime,
            afterTimeUp = param.customer,
            afterDistance = param.paymentMethod,
            promoCode   = param.promotionCode
        )

        // A null field, or one nullIfBlank maps to null, falls back to the param's Customer, so a
        // blank customerName becomes param.customer.name.
        dto.customerId            = dto.customerId?.let { JsonHelpers.nullIfBlank(it) }          ?: param.customer.customerId
        dto.customerName          = dto.customerName?.let { JsonHelpers.nullIfBlank(it) }        ?: param.customer.name
        dto.customerPhoneNumber   = dto.customerPhoneNumber?.let { JsonHelpers.nullIfBlank(it) } ?: param.customer.phoneNumber

        // Promotion có lỗi thì ném lỗi, không lấy chi tiết thanh toán
        dto.promoInfo?.errorMessage?.let { if (it.isNotBlank()) throw AppException("", 4, it) }

        // Uses the fee id returned by updatePromotion rather than param.feeId; a null id is sent
        // as an empty string. Reached only when there is no promotion error.
        val detail = orderRepository.getPaymentDetail(param.orderId, dto.feeId ?: "")
        return dto to detail
    }

    data class Param(
        val feeId: String,
        val orderId: String,
        val serviceId: Int,
        val startTime: Long,
        val customer: Customer,
        val paymentMethod: String,
        val promotionCode: String?
    )
}
