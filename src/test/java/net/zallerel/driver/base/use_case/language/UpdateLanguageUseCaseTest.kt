/*
 * Runs UpdateLanguageUseCase under Robolectric with the real PrefsStore and LanguageVersionStore,
 * a fake LanguageSource that writes languages into the stored map, and a ConfigRepository that
 * answers every request with one English config at a version each test picks. Each test first
 * writes a local version under LANGUAGE_VERSION in the app's shared preferences. It then checks
 * the result, what reached stored, and the version left behind. An older local version leads to a
 * fetch, an equal one to nothing stored, and a failed fetch with nothing stored leads to the
 * built-in map saved as English.
 */
package net.zallerel.driver.base.use_case.language

import app.core.queue.Resource
import app.data.config.LanguageVersionStore
import app.language.LanguageSource
import app.prefs.PrefsStore
import java.io.IOException
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.base.entity.Language
import net.zallerel.driver.base.entity.LanguageConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.ConfigRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateLanguageUseCaseTest {
    private val prefs = PrefsStore(RuntimeEnvironment.getApplication())
    private val stored = mutableMapOf<String, ArrayList<Language>>()
    /**
     * The map fetchLanguage hands back; setting it to null turns every fetch into an IOException.
     */
    private var remote: Map<String, String>? = mapOf("home_title" to "Home")

    private val source = object : LanguageSource {
        // The built-in fallback map; the last test expects its single key to end up stored under
        // en.
        override fun getLanguageMap() = mapOf("popup_accepterrorapi_btn" to "Try again")
        override fun getLanguages(lang: String): List<Language> = stored[lang].orEmpty()
        // Ignores both arguments; with remote set to null it throws IOException("offline"), the
        // failed fetch the last test needs.
        override suspend fun fetchLanguage(version: String?, orderType: Int) = remote ?: throw IOException("offline")
        override suspend fun storeLanguages(data: ArrayList<Language>, lang: String) { stored[lang] = data }
    }

    /**
     * Whatever key or flags are asked for, the config answer is a Success holding one
     * LanguageConfig for en at remoteVersion.
     */
    private fun useCase(remoteVersion: Int) = UpdateLanguageUseCase(LanguageVersionStore(prefs), object : ConfigRepository {
        override fun getConfig(key: String, ignoreCache: Boolean, isSuppliersQuery: Boolean, classOfT: Class<*>) =
            flowOf(Resource.Success(UpdateLanguageUseCase.LanguageResponse(listOf(LanguageConfig(language = "en", version = remoteVersion)))))
    }, source)

    @Test
    fun newerRemoteVersionIsFetchedAndRecorded() = runBlocking {
        // Local version 3 is below the remote 5, so the fetch runs, its one entry becomes one
        // Language under en, and afterwards the stored version reads 5.
        prefs.sharedPreferences.edit().putInt("LANGUAGE_VERSION", 3).commit()
        assertEquals(Resource.Success(Unit), useCase(5).updateLanguage(UpdateLanguageUseCase.Param(2, "en", false, false)))
        assertEquals(listOf(Language("home_title", "en", "Home", "home", 0)), stored["en"])
        assertEquals(5, prefs.sharedPreferences.getInt("LANGUAGE_VERSION", -1))
    }

    @Test
    fun sameVersionSkipsTheFetch() = runBlocking {
        prefs.sharedPreferences.edit().putInt("LANGUAGE_VERSION", 5).commit()
        // Local and remote are both 5, so the call succeeds with en while stored stays empty,
        // showing nothing was fetched or stored.
        assertEquals(Resource.Success("en"), useCase(5)(UpdateLanguageUseCase.Param("en")))
        assertEquals(null, stored["en"])
    }

    @Test
    fun failedFetchWithNothingStoredFallsBackToDefaults() = runBlocking {
        // Nothing is stored for vi and the fetch throws, yet the result is English, stored with
        // only the fallback key from getLanguageMap.
        remote = null
        assertEquals(Resource.Success("en"), useCase(5)(UpdateLanguageUseCase.Param("vi", force = true)))
        assertEquals(listOf("popup_accepterrorapi_btn"), stored["en"]!!.map { it.keyId })
    }
}
