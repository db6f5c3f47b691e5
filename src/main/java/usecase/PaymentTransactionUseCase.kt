package usecase

import app.wallet.WalletRepository

/** Pays a POS transaction with the business card's PIN. */
class PaymentTransactionUseCase(val walletRepository: WalletRepository) {
    suspend fun execute(pin: String, code: String, transactionInfo: String, mifareChecksum: String) =
        walletRepository.pay(pin, code, transactionInfo, mifareChecksum)

    /** The use case itself, under the name ConfirmPinJob reaches the payment by. */
    val remoteDataSource: PaymentTransactionUseCase get() = this

    /** [execute] in the form ConfirmPinJob calls it. */
    suspend fun confirmPin(pin: String, code: String, transactionInfo: String, mifareChecksum: String) =
        execute(pin, code, transactionInfo, mifareChecksum)
}
