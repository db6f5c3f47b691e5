package voucher

import app.promotion.PromotionRepository

/** The payment codes a voucher can be used with. */
class ListPaymentCodeSupportVoucherUseCase(val repository: PromotionRepository) {
    suspend fun execute(promotionCode: String): List<String> = repository.getListPaymentCodeSupportVoucher(promotionCode)
}
