/*
 * Calls authenticate on the auth repository, then clears stored preferences; if that call throws,
 * the preferences are kept.
 */
package app.usecase

import app.auth.repository.AuthDataSource
import app.prefs2.AppPreferences

class LogoutUseCase(
    private val authSharedPrefs: AppPreferences,
    private val authRepository: AuthDataSource
) {
    suspend fun execute() {
        authRepository.authenticate()
        authSharedPrefs.clearAll()
    }
}
