package usecase

import app.wallet.WalletRepository

/** Pages of the wallet's transaction history, read through [repository]. */
class TransactionHistoryUseCase(val repository: WalletRepository)
