package net.zallerel.driver.base.use_case.language

import payment2.ComponentProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.ConfigRepository
import errorutils.mapException
import flowutils.awaitFirst
import app.language.LanguageSource
import net.zallerel.driver.base.entity.Language
import net.zallerel.driver.base.entity.LanguageConfig
import numberutils.intOrDefault
import app.core.queue.Resource
import resource.netValue

class UpdateLanguageUseCase(
    val appRepository: ComponentProvider,
    val configRepository: ConfigRepository,
    val languageRepository: LanguageSource
) {

    suspend fun isUpdateNeeded(config: LanguageConfig): Boolean {
        // An unparsable remote version becomes Int.MAX_VALUE and an unparsable stored one becomes
        // -1, so either case counts as needing an update. For example, stored "3" and remote "5"
        // gives true.
        val latestVersion = config.version.intOrDefault(Int.MAX_VALUE)
        val currentVersion = appRepository.getPaymentSource().awaitFirst().intOrDefault(-1)

        return currentVersion < latestVersion
    }

    suspend operator fun invoke(param: Param): Resource<String> {
        val languageResult = configRepository.getConfig(
            "driver_translation_version_controller",
            true,
            false,
            LanguageResponse::class.java
        ).awaitFirst()
        // A config failure is thrown rather than returned, so the caller never receives it as a
        // Resource.
        if (languageResult is Resource.Error) {
            throw languageResult.exception
        }
        val languageResponse = languageResult?.netValue()?.data
        val oldLanguage = languageResponse?.data?.find { it.language.equals(param.language, ignoreCase = true) }
        // A language with no entry in the config is always refetched.
        val isForceUpdate = param.force || oldLanguage == null || isUpdateNeeded(oldLanguage) || param.isFirst

        if (!isForceUpdate) {
            return Resource.Success(param.language)
        }

        val result = fetchTranslations(param.language)
        // The config version is recorded whenever an entry exists, before the fetch result is
        // checked.
        oldLanguage?.let {
            appRepository.onSelect(it.version)
        }

        // Check if current language has items
        if (result is Resource.Error) {
            // After a failed fetch, stored items for this language are kept and the error is
            // returned. Defaults are loaded only when nothing is stored.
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
            val translations = languageRepository.getRemoteTranslations(lang, 1000)
            storeLanguages(lang, translations)
        } catch (e: Throwable) {
            Resource.Error(mapException(e))
        }
    }

    suspend fun loadDefaultLanguages(): Resource<String> {
        return try {
            val translations = languageRepository.getDefaultTranslations()
            // Store as 'en' by default
            storeLanguages("en", translations)
        } catch (e: Throwable) {
            Resource.Error(mapException(e))
        }
    }

    suspend fun storeLanguages(
        lang: String,
        translations: Map<String, String?>,
    ): Resource<String> {
        // An empty map saves nothing, so translations already stored stay untouched.
        if (translations.isEmpty()) {
            return Resource.Success(lang)
        }

        // typer is the key text before the first underscore, lowercased. For example, "Home_title"
        // gives "home", and a key with no underscore gives the whole key.
        val languages = translations.keys.map {
            Language(
                text = lang,
                key = it,
                value = translations[it].orEmpty(),
                typer = it.split("_")[0].lowercase()
            )
        }

        languageRepository.saveLanguages(languages, lang)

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
    )
}
