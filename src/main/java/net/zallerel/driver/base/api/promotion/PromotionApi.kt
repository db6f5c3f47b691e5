/*
 * Declares Retrofit suspend endpoints for the loyalty voucher service: a GET for the payment codes
 * tied to a promotion code, and two POSTs sending the same GetListVoucherParamRequest body.
 */
package net.zallerel.driver.base.api.promotion

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.promotion.entities.GetListVoucherParamRequest
import net.zallerel.driver.base.entity.VoucherData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PromotionApi {
    @GET("loyalty/v1/public/api/voucher/{promotionCode}/payment-codes")
    suspend fun getListPaymentCodeSupportVoucher(@Path("promotionCode") promotionCode: String): ResultResponse<List<String>>

    @POST("loyalty/v2/public/api/voucher/order/get-list")
    suspend fun getListVoucher(
        @Body param: GetListVoucherParamRequest
    ): ResultResponse<VoucherData>

    /**
     * Unlike getListVoucher, this puts a manually entered promotion code in the path and returns a
     * single voucher rather than a list.
     */
    @POST("loyalty/v1/public/api/voucher/order/manual/{promotionCode}")
    suspend fun getManualVoucher(
        @Path("promotionCode") promotionCode: String,
        @Body param: GetListVoucherParamRequest
    ): ResultResponse<VoucherData.Voucher>

}
