/*
 * Adapts PromotionApi calls to PromotionRepository: each method builds a request from its
 * arguments, calls the API and unwraps the response data. A missing payment-code list becomes an
 * empty list, while a missing voucher or voucher list throws IllegalStateException, which callers
 * must handle.
 */
package app.promotion

import net.zallerel.driver.base.api.promotion.PromotionApi
import net.zallerel.driver.base.api.promotion.entities.GetListVoucherParamRequest
import net.zallerel.driver.base.entity.VoucherData

class VoucherRepository(private val promotionApi: PromotionApi) : PromotionRepository {

    override suspend fun getListPaymentCodeSupportVoucher(code: String): List<String> {
        return promotionApi.getListPaymentCodeSupportVoucher(code).data.orEmpty()
    }

    override suspend fun getManualVoucher(pin: String, orderId: String, feeId: String, userId: String): VoucherData.Voucher {
        // Unlike getListVouchers, this request carries no userPhone, and the pin travels as a
        // separate argument.
        val apiRequest = GetListVoucherParamRequest(feeId = feeId, orderId = orderId, userId = userId)
        return promotionApi.getManualVoucher(pin, apiRequest).data ?: throw IllegalStateException("")
    }

    override suspend fun getListVouchers(orderId: String, feeId: String, userId: String, userPhone: String): VoucherData {
        val apiRequest = GetListVoucherParamRequest(feeId = feeId, orderId = orderId, userId = userId, userPhone = userPhone)
        return promotionApi.getListVoucher(apiRequest).data ?: throw IllegalStateException("")
    }
}
