package usecase

import app.wallet.WalletRepository
import net.zallerel.driver.base.entity.BusinessCardInfo

/** Reads the business card's account for a POS transaction from the wallet service. */
class GetBusinessCardInfoUseCase(val walletRepository: WalletRepository) {
    suspend fun execute(transactionInfo: String, mifareChecksum: String): BusinessCardInfo =
        walletRepository.getInfo(transactionInfo, mifareChecksum)
}
