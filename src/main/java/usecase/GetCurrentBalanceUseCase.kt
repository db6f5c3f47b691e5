package usecase

import app.wallet.WalletRepository

/** Reloads the wallet's balance; its callers reach [repository] directly. */
class GetCurrentBalanceUseCase(val repository: WalletRepository)
