package usecase

import app.wallet.WalletRepository

/** The wallet's balance as a flow of load states; its callers reach [repository] directly. */
class GetCurrentBalanceAsyncUseCase(val repository: WalletRepository)
