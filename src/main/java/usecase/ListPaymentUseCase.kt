package usecase

import app.prefs2.AppPreferences
import app.wallet.WalletRepository

/** The payment methods a wallet service offers, read through [repository] for the country in [preferences]. */
class ListPaymentUseCase(val repository: WalletRepository, val preferences: AppPreferences)
