package profile

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.Account

/** The driver's profile, kept and refreshed by the account repository. */
class GetUserProfileAsyncUseCase(val accountRepository: AccountDataSource) {
    operator fun invoke(): Flow<Resource<Account>> = accountRepository.observeUserProfile()
}
