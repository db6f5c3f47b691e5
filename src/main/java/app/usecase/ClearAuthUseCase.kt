/*
 * Removes the account through the repository, then wipes stored preferences; if deleteAccount
 * throws, the preferences stay untouched.
 */
package app.usecase

import account.repository.async.AccountDataSource
import app.prefs2.AppPreferences

class ClearAuthUseCase(
    private val authSharedPrefs: AppPreferences,
    private val repository: AccountDataSource
) {
    suspend fun execute() {
        repository.deleteAccount()
        authSharedPrefs.clearAll()
    }
}
