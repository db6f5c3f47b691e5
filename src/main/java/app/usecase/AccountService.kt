/*
 * Wraps an AccountDataSource for account calls: writing user and device data then reading back the
 * profile, fetching the profile as a SuspendTask, and updating a request status before reloading
 * settings.
 */
package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.common.BaseResponse
import net.zallerel.driver.base.entity.Account

class AccountService(private val accountRepository: AccountDataSource) : SuspendTask<Account> {
    suspend fun updateAccount(
        id: String,
        brand: String,
        model: String,
        fcmId: String,
        envType: String,
        appVersion: String
    ): Any {
        // If createUser throws, the exception propagates and no profile is read.
        accountRepository.createUser(id, model, brand, fcmId, envType, appVersion)
        return accountRepository.getUserProfile()
    }

    override suspend fun execute(): Account {
        return accountRepository.getUserProfile()
    }

    suspend fun requestResult(requestId: String): ResultResponse<BaseResponse> {
        val result = accountRepository.updateStatus(requestId)
        // The setting value is discarded; the updateStatus result is what is returned.
        return accountRepository.getSetting().let { result }
    }

}
