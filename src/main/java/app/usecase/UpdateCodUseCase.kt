package app.usecase

import account.repository.async.AccountDataSource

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

}
