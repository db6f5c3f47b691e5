package bank

import app.wallet.WalletRepository
import net.zallerel.driver.base.entity.BankAccountResponse

/** The driver's bank account that withdrawals pay out to. */
class BankAccountUseCase(val walletRepository: WalletRepository) {
    suspend operator fun invoke(): BankAccountResponse = walletRepository.getBankingAccount().first()
}
