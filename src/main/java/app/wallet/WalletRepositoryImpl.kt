/*
 * Implements wallet operations over the wallet API by unwrapping each response's data. List calls
 * fall back to an empty list, and withdraw, top-up and transaction detail fall back to a default
 * object. Balance, pay and card info throw IllegalStateException when data is missing. Each
 * successful balance fetch is cached in a lazily created state flow, and withdraw and top-up
 * refresh it afterwards. observeWallet hands this repository to walletBalanceCoroutine as a
 * callback flow producer.
 */
package app.wallet

import app.core.queue.Resource
import app.prefs2.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex
import net.zallerel.driver.base.api.wallet.WalletApi
import net.zallerel.driver.base.api.wallet.request.GetCardInfoParamRequest
import net.zallerel.driver.base.api.wallet.request.PayParamRequest
import net.zallerel.driver.base.api.wallet.request.TopUpRequest
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest
import net.zallerel.driver.base.entity.BankAccountResponse
import net.zallerel.driver.base.entity.BusinessCardInfo
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.TransactionData
import net.zallerel.driver.base.entity.TopUpResponse
import net.zallerel.driver.base.entity.TransactionDetailResponse
import net.zallerel.driver.base.entity.WalletResponse
import net.zallerel.driver.base.entity.WithdrawResponse

class WalletRepositoryImpl(
    private val walletApi: WalletApi,
    private val authSharedPrefs: AppPreferences
) : WalletRepository {
    internal val dispatcher = Mutex()
    /**
     * Created on first access from BalanceStateFactory, holding null until a balance is fetched.
     */
    internal val balanceState by lazy(BalanceStateFactory)


    override suspend fun getListPaymentByWalletService(
        walletService: String,
        filterType: Int,
        account: String
    ): List<PaymentMethodResponse> {
        return walletApi.getListPaymentMethods(walletService, filterType, account)
            .data
            ?: ArrayList()
    }

    override fun observeWallet(forRefresh: Boolean): Flow<Resource<WalletResponse>> {
        // callbackFlow is cold, so walletBalanceCoroutine runs once per collector with this
        // repository and the refresh flag.
        return callbackFlow { walletBalanceCoroutine(this@WalletRepositoryImpl, forRefresh) }
    }

    override suspend fun withdrawWallet(request: WithdrawRequest): WithdrawResponse {
        val withdrawResponse = walletApi.withdrawWallet(request).data ?: WithdrawResponse()

        // Refreshes the cached balance after the withdrawal; any failure, including a missing
        // balance, is discarded so the withdrawal result is still returned.
        runCatching {
            getCurrentBalance()
        }
        return withdrawResponse
    }


    override suspend fun topUpWallet(request: TopUpRequest): TopUpResponse {
        val topUpResponse = walletApi.topUpWallet(request).data ?: TopUpResponse()

        // Same refresh as after a withdrawal: a failed balance fetch does not affect the top-up
        // result.
        runCatching {
            getCurrentBalance()
        }
        return topUpResponse
    }

    override suspend fun getBankingAccount(): List<BankAccountResponse> {
        return walletApi.getBankingAccount()
            .data
            ?: ArrayList()
    }

    override suspend fun getTransactionDetail(transactionId: String): TransactionDetailResponse {
        return walletApi.getTransactionDetail(transactionId)
            .data ?: TransactionDetailResponse()
    }

    override suspend fun getCurrentBalance(): WalletResponse {
        val countryCode = authSharedPrefs.getCountryCode()
        val currentBalance = walletApi.getCurrentBalance(
            listService = true,
            defaultInfo = false,
            countryCode = countryCode
        )
            .data
            ?: throw IllegalStateException("")

        // Updates the shared state only after a successful fetch, so collectors never see null
        // replace a known balance here.
        balanceState.value = currentBalance

        return currentBalance
    }

    override suspend fun pay(
        pin: String,
        code: String,
        transactionInfo: String,
        mifareChecksum: String
    ) {
        val payResponse = walletApi.pay(
            PayParamRequest(
                pin = pin,
                code = code,
                transactionId = transactionInfo,
                mifareChecksum = mifareChecksum
            )
        )
        // Only a null data field counts as failure; the response content is otherwise ignored.
        payResponse.data ?: throw IllegalStateException("")
    }

    override suspend fun getTransactions(page: Int, size: Int): List<TransactionData> {
        // page is passed as offset as is, with no multiplication by size; page 2 with size 20
        // sends offset 2.
        return walletApi.getTransactionWallet(offset = page, limit = size)
            .data
            ?: ArrayList()
    }

    override suspend fun getInfo(
        transactionInfo: String,
        mifareChecksum: String
    ): BusinessCardInfo {
        val cardInfoResponse = walletApi.getInfo(
            GetCardInfoParamRequest(
                transactionId = transactionInfo,
                mifareChecksum = mifareChecksum
            )
        )
        val businessCardInfo = cardInfoResponse.data
        if (businessCardInfo == null) {
            throw IllegalStateException("")
        }
        return businessCardInfo
    }

}
