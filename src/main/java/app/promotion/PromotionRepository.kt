/*
 * Voucher lookups: payment codes that support a voucher code, the vouchers for an order and fee,
 * and one voucher by pin.
 */
package app.promotion

import net.zallerel.driver.base.entity.VoucherData

interface PromotionRepository {
    suspend fun getListPaymentCodeSupportVoucher(code: String): List<String>

    suspend fun getListVouchers(orderId: String, feeId: String, userId: String, userPhone: String): VoucherData

    suspend fun getManualVoucher(pin: String, orderId: String, feeId: String, userId: String): VoucherData.Voucher
}
