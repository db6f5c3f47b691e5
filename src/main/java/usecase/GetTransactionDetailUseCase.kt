package usecase

import app.wallet.WalletRepository

/** One wallet transaction in detail, read through [repository]. */
class GetTransactionDetailUseCase(val repository: WalletRepository)
