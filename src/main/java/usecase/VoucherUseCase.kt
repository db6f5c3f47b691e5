package usecase

import app.promotion.PromotionRepository
import net.zallerel.driver.base.entity.VoucherData

/** Looks up a voucher code the driver typed in for the trip's fee. */
class VoucherUseCase(val repository: PromotionRepository) {
    suspend fun getVoucher(feeId: String, orderId: String, code: String, customerId: String): VoucherData.Voucher =
        repository.getManualVoucher(code, orderId, feeId, customerId)
}
