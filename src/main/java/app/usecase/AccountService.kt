package app.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.api.common.ResultResponse

class AccountService(private val accountRepository: AccountDataSource) : SuspendTask {
    suspend fun updateAccount(
        id: String,
        brand: String,
        model: String,
        fcmId: String,
        envType: String,
        appVersion: String
    ): Any {
        // The profile is read only after createUser returns without throwing.
        accountRepository.createUser(id, brand, model, fcmId, envType, appVersion)
        return accountRepository.getUserProfile()
    }

    override suspend fun execute(): Any {
        return accountRepository.getUserProfile()
    }

    /**
     * getSetting runs after the fetch, but only the fetched response is returned.
     */
    suspend fun requestResult(requestId: String): ResultResponse {
        val result = accountRepository.updateStatus(requestId)
        return accountRepository.getSetting().let { result }
    }

}
