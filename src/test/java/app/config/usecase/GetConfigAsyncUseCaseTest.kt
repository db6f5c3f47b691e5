/*
 * Checks that the config use case, built on a config repository that calls the backend's config
 * API and keeps app preferences, fetches a global config entry and returns its value parsed into
 * the type passed to execute. Each test instance starts its own backend, and the @After method
 * closes it.
 */
package app.config.usecase

import app.core.queue.Resource
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zallerel.driver.app.data.api.ConfigApi
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetConfigAsyncUseCaseTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun globalConfigValueIsParsedAsAsked() = runBlocking<Unit> {
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val useCase = GetConfigAsyncUseCase(ConfigRepositoryImpl(backend.api(ConfigApi::class.java), prefs))
        // withTimeout fails the test with a TimeoutCancellationException after 10 s if the flow
        // never emits; first() takes only the first emission.
        val value = withTimeout(10_000) {
            useCase.execute(GetConfigAsyncUseCase.Params("driver_translation_version_controller", refresh = true), Map::class.java).first()
        }
        // The cast fails if the first emission is any Resource other than Success. The parsed
        // map's "data" entry must be a list whose first element maps "version" to the string "1".
        assertEquals("1", ((value as Resource.Success).data["data"] as List<*>).let { (it[0] as Map<*, *>)["version"] })
    }
}
