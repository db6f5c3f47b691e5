/*
 * Fetches the setting detail from the API, fails on null data, and stores the result in authPrefs
 * and settingState.
 */
package account.repository.async

class GetSettingDetailSuspend(private val repository: AccountRepository) {

    suspend fun run() = (repository.api.getSettingDetail().data
        ?: throw IllegalStateException(""))
        .also {
            // A failure to persist is swallowed, so settingState is still updated.
            runCatching { repository.authPrefs.setSetting(it) }
            repository.settingState.setValue(it)
        }
}
