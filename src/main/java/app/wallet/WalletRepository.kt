/*
 * Declares the wallet operations callers use. Each member but one is a suspend call that returns a
 * response or list when it completes. observeWallet is the only member that is not suspend: it
 * returns a Flow of Resource-wrapped wallet states that a collector keeps receiving over time.
 */
package app.wallet

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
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

interface WalletRepository {
    suspend fun getBankingAccount(): List<BankAccountResponse>

    suspend fun getCurrentBalance(): WalletResponse

    suspend fun getInfo(transactionInfo: String, mifareChecksum: String): BusinessCardInfo

    suspend fun getListPaymentByWalletService(walletService: String, filterType: Int, account: String): List<PaymentMethodResponse>

    suspend fun getTransactionDetail(transactionId: String): TransactionDetailResponse

    suspend fun getTransactions(page: Int, size: Int): List<TransactionData>

    /**
     * Unlike getCurrentBalance, this gives a stream rather than one value. forRefresh is handed to
     * the implementation as it is.
     */
    fun observeWallet(forRefresh: Boolean): Flow<Resource<WalletResponse>>

    /**
     * This returns nothing, so a caller learns that the payment went through only when the call
     * returns without throwing.
     */
    suspend fun pay(pin: String, code: String, transactionInfo: String, mifareChecksum: String)

    suspend fun topUpWallet(request: TopUpRequest): TopUpResponse

    suspend fun withdrawWallet(request: WithdrawRequest): WithdrawResponse
}
