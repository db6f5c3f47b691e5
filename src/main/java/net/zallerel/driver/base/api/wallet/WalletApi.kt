/*
 * Declares suspend Retrofit endpoints across the wallet and payment services, from balance and
 * transaction queries to withdraw, top-up and the physical business card QR calls. Every call
 * except the transaction list returns a ResultResponse wrapper; the transaction list returns
 * ResultPagingResponse.
 */
package net.zallerel.driver.base.api.wallet

import net.zallerel.driver.base.api.common.ResultPagingResponse
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.wallet.request.GetCardInfoParamRequest
import net.zallerel.driver.base.api.wallet.request.PayParamRequest
import net.zallerel.driver.base.api.wallet.request.TopUpRequest
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest
import net.zallerel.driver.base.entity.BankAccountResponse
import net.zallerel.driver.base.entity.BusinessCardInfo
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.TopUpResponse
import net.zallerel.driver.base.entity.TransactionData
import net.zallerel.driver.base.entity.TransactionDetailResponse
import net.zallerel.driver.base.entity.WalletResponse
import net.zallerel.driver.base.entity.WithdrawResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {
    /**
     * All three queries are nullable, and Retrofit leaves out any query parameter passed as null.
     * Callers can therefore ask only for the extra data they need.
     */
    @GET("wallet/v1/public/api/wallet")
    suspend fun getCurrentBalance(
        @Query("get_list_services") listService: Boolean?,
        @Query("get_default_info") defaultInfo: Boolean?,
        @Query("country_code") countryCode: String?,
    ): ResultResponse<WalletResponse>

    @GET("payment/v1/public/api/user-payment-method")
    suspend fun getListPaymentMethods(
        @Query("source") source: String?,
        @Query("external_id") externalId: Int?,
        @Query("country_code") countryCode: String?
    ) : ResultResponse<List<PaymentMethodResponse>>

    /**
     * Retrofit URL-encodes id before placing it in the path segment.
     */
    @GET("wallet/v1/public/api/transaction/{id}")
    suspend fun getTransactionDetail(
        @Path("id") id: String,
    ): ResultResponse<TransactionDetailResponse>

    /**
     * Both paging values are nullable and are dropped from the URL when null.
     */
    @GET("wallet/v1/public/api/transaction")
    suspend fun getTransactionWallet(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): ResultPagingResponse<List<TransactionData>>

    @POST("wallet/v1/public/api/wallet/withdraw")
    suspend fun withdrawWallet(@Body request: WithdrawRequest): ResultResponse<WithdrawResponse>

    @POST("wallet/v1/public/api/wallet/top-up")
    suspend fun topUpWallet(@Body request: TopUpRequest): ResultResponse<TopUpResponse>

    @GET("payment/v1/public/api/bank-account")
    suspend fun getBankingAccount(): ResultResponse<List<BankAccountResponse>>

    /**
     * Both QR calls share this path prefix and return BusinessCardInfo. getInfo sends
     * transaction_id and mifare_checksum, while pay sends that same pair plus pin and code.
     */
    @POST("payment/v2/public/api/physical-business-card-qr/card-info")
    suspend fun getInfo(@Body param: GetCardInfoParamRequest): ResultResponse<BusinessCardInfo>

    @POST("payment/v2/public/api/physical-business-card-qr/pay")
    suspend fun pay(@Body param: PayParamRequest): ResultResponse<BusinessCardInfo>
}
