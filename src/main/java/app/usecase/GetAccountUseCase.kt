/*
 * Fetches the user profile and wraps it in Resource.Success, turning any thrown error into
 * Resource.Error through NetworkUtils.unwrapError.
 */
package app.usecase

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import app.request.NetworkUtils

class GetAccountUseCase(
    private val accountRepository: AccountDataSource
) {
    suspend fun execute() = try {
        Resource.Success(accountRepository.getUserProfile())
    } catch(error: Throwable) {
        Resource.Error(NetworkUtils.unwrapError(error))
    }
}
