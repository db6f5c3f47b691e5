package balance

import app.wallet.WalletRepository

/** The driver's wallet balance: [repository]'s observeWallet gives the kept value, then every change. */
class CurrentBalanceUseCase(val repository: WalletRepository)
