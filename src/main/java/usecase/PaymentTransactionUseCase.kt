package usecase

import app.wallet.WalletRepository

/** Pays a POS transaction with the business card's PIN. */
class PaymentTransactionUseCase(val walletRepository: WalletRepository) {
    suspend fun execute(pin: String, code: String, transactionInfo: String, mifareChecksum: String) =
        walletRepository.pay(pin, code, transactionInfo, mifareChecksum)
}
