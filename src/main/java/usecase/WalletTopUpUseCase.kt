package usecase

import app.wallet.WalletRepository
import net.zallerel.driver.base.api.wallet.request.TopUpRequest
import net.zallerel.driver.base.entity.TopUpResponse

/** Tops the wallet up through a payment method. */
class WalletTopUpUseCase(val walletRepository: WalletRepository) {
    suspend fun topUp(request: TopUpRequest): TopUpResponse = walletRepository.topUpWallet(request)
}
