/*
 * Saves the auto-accept flag through the account repository and returns the Setting read
 * afterwards, so callers get the stored state.
 */
package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.Setting

class SetAutoAcceptUseCase(
    private val accountRepoCoroutine: AccountDataSource,
) {
    data class Param(val isAutoAccept: Boolean)

    suspend fun execute(param: Param): Setting {
        accountRepoCoroutine.updateAutoAccept(param.isAutoAccept)
        return accountRepoCoroutine.getSetting()
    }
}
