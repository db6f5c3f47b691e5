package app.usecase

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import errors.parseError

class UpdateCodUseCase(
    private val accountRepoCoroutine: AccountDataSource
) {
    data class UpdateCodParam(val amount: Double, val dailyUpdate: Boolean)

    suspend fun execute(param: UpdateCodParam) {
        /**
         * A failure here still reaches the caller; only the refresh below is silenced.
         */
        accountRepoCoroutine.updateCod(param.amount, param.dailyUpdate)
        // Refreshing the setting afterwards is best effort
        try { accountRepoCoroutine.getSetting() } catch(ignored: Throwable) { }
    }

    /** CodViewModel's form: Success(true) once the limit is saved, Error with the backend's error otherwise. */
    suspend fun updateCod(amount: Double, dailyUpdate: Boolean): Resource<Boolean> = try {
        execute(UpdateCodParam(amount, dailyUpdate))
        Resource.Success(true)
    } catch (e: Exception) {
        Resource.Error(parseError(e))
    }
}
