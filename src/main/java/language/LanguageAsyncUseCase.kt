/*
 * Follows the language preference into the language table and exposes the result as a flow of
 * key-to-text maps.
 */
package language

import app.language.db.LanguageDao
import app.prefs2.AppPreferences
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The stored translations (key to text) of the driver's language, again whenever either changes. */
class LanguageAsyncUseCase(val languageDao: LanguageDao, val preferences: AppPreferences) {
    /**
     * flatMapLatest stops watching the old language once the preference changes; with duplicate
     * keyIds, associate keeps the last row's text.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<Map<String, String>> =
        preferences.languagePreference.flatMapLatest { languageDao.observeLanguages(it) }
            .map { languages -> languages.associate { it.keyId to it.value } }

    fun execute(): Flow<Map<String, String>> = invoke()
}

typealias LanguageUseCase = LanguageAsyncUseCase
