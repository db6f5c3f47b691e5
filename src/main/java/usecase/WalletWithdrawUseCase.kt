package usecase

import app.wallet.WalletRepository

/** Withdraws from the wallet to the driver's bank account; its callers reach [walletRepository] directly. */
class WalletWithdrawUseCase(val walletRepository: WalletRepository)
