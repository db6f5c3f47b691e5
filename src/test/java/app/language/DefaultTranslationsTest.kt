package app.language

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A first start while the translation service has nothing for the driver's language (English here): with no
 * translations stored yet, the app stores its built-in English texts (the asset) and the start goes on to the main
 * screen, whose texts are those.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class DefaultTranslationsTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun failedFetchWithNothingStoredUsesTheBuiltInTexts() {
        backend.translations.remove("en")
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        waitFor { main.viewModel.listLanguageLive.value?.get("popup_accepterrorapi_btn")?.takeIf { it == "Try again" } }
    }
}
