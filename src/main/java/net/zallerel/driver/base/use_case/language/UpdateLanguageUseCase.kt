/*
 * Decides whether a language's translations must be downloaded again, then saves them. invoke
 * reads a remote config listing a version for each language and compares the matching entry's
 * version with the value from appRepository. When the update is forced or the stored version is
 * older, it fetches the translations, turns each key into a Language row and saves the rows. If
 * the fetch fails and nothing is stored for the language, it falls back to getLanguageMap saved
 * under "en".
 */
package net.zallerel.driver.base.use_case.language

import payment2.ComponentProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import repository.ConfigRepository
import app.request.NetworkUtils
import kotlinx.coroutines.flow.first
import app.language.LanguageSource
import net.zallerel.driver.base.entity.Language
import net.zallerel.driver.base.entity.LanguageConfig
import app.core.queue.Resource

class UpdateLanguageUseCase(
    val appRepository: ComponentProvider,
    val configRepository: ConfigRepository,
    val languageRepository: LanguageSource
) {

    suspend fun isUpdateNeeded(config: LanguageConfig): Boolean {
        // A missing config version becomes Int.MAX_VALUE, so it always counts as newer: stored 3
        // against null gives 3 < MAX_VALUE, which means an update.
        val latestVersion = config.version ?: Int.MAX_VALUE
        // A first value that is not an Int becomes -1, so any config version of 0 or more triggers
        // an update; stored 5 against config 5 gives false, against 6 gives true.
        val currentVersion = appRepository.getPaymentSource().first() as? Int ?: -1

        return currentVersion < latestVersion
    }

    /** The screens' entry point: the same update, with the language code dropped from success. */
    suspend fun updateLanguage(param: Param): Resource<Unit> = when (val result = invoke(param)) {
        is Resource.Success -> Resource.Success(Unit)
        is Resource.Error -> result
        else -> Resource.Loading
    }

    suspend operator fun invoke(param: Param): Resource<String> {
        val languageResult = configRepository.getConfig(
            "driver_translation_version_controller",
            true,
            false,
            LanguageResponse::class.java
        ).first()
        // A config error is thrown rather than returned, so it also escapes updateLanguage.
        if (languageResult is Resource.Error) {
            throw languageResult.exception
        }
        val languageResponse = (languageResult as? Resource.Success)?.data as? LanguageResponse
        val oldLanguage = languageResponse?.data?.find { it.language.equals(param.language, ignoreCase = true) }
        // Languages are matched ignoring case; a language with no config entry is always fetched.
        val isForceUpdate = param.force || oldLanguage == null || isUpdateNeeded(oldLanguage) || param.isFirst

        if (!isForceUpdate) {
            return Resource.Success(param.language)
        }

        val result = fetchTranslations(param.language)
        // The config version is recorded when an entry exists and the fetch succeeded.
        if (result is Resource.Success) oldLanguage?.let {
            appRepository.onSelect(it.version)
        }

        // Check if current language has items
        if (result is Resource.Error) {
            // On failure, rows already stored for the language are kept and the error is returned;
            // only an empty store falls back to the defaults.
            val currentLangMap = languageRepository.getLanguages(param.language)
            if (currentLangMap.isNotEmpty()) {
                return result
            }
            return loadDefaultLanguages()
        }

        return result
    }

    suspend fun fetchTranslations(lang: String): Resource<String> {
        return try {
            // Any Throwable, including one from storing, becomes a Resource.Error through
            // unwrapError.
            val translations = languageRepository.fetchLanguage(lang, 1000)
            storeLanguages(lang, translations)
        } catch (e: Throwable) {
            Resource.Error(NetworkUtils.unwrapError(e))
        }
    }

    suspend fun loadDefaultLanguages(): Resource<String> {
        return try {
            val translations = languageRepository.getLanguageMap()
            // Store as 'en' by default
            storeLanguages("en", translations)
        } catch (e: Throwable) {
            Resource.Error(NetworkUtils.unwrapError(e))
        }
    }

    suspend fun storeLanguages(
        lang: String,
        translations: Map<String, String?>,
    ): Resource<String> {
        // An empty map leaves stored rows untouched and still reports success.
        if (translations.isEmpty()) {
            return Resource.Success(lang)
        }

        val languages = translations.keys.map {
            Language(
                lang = lang,
                keyId = it,
                value = translations[it].orEmpty(),
                screen = it.split("_")[0].lowercase(),
                version = 0
            )
        }

        languageRepository.storeLanguages(ArrayList(languages), lang)

        return Resource.Success(lang)
    }

    @JsonClass(generateAdapter = true)
    data class LanguageResponse(
        @Json(name = "data") val data: List<LanguageConfig>
    )

    data class Param(
        val language: String,
        val force: Boolean = false,
        val isFirst: Boolean = false,
    ) {
        /** The callers' form: a leading defaults mask, then every value given explicitly. */
        constructor(mask: Int, language: String, force: Boolean, isFirst: Boolean) :
            this(language, force, isFirst)
    }
}
