/*
 * Saves the stop-accept flag through the account repository and returns the Setting read
 * afterwards, so callers get the stored state.
 */
package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.Setting

class SetStopAcceptUseCase(
    private val iAccountRepository: AccountDataSource
) {
    data class Param(val isStopAccept: Boolean)

    suspend fun execute(param: Param): Setting {
        iAccountRepository.updateStopAccept(param.isStopAccept)
        return iAccountRepository.getSetting()
    }

}
