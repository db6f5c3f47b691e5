package app.auth

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import org.robolectric.Robolectric
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The driver's access token expires after the start: the next signed-in call (here the app's sign-out call)
 * answers 401, the client's authenticator trades the stored refresh token for new tokens, stores them and repeats the
 * call, which then ends the session at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SessionRenewJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun expiredTokenIsRenewedAndTheCallRepeated() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val refresh = backend.token().also { backend.refreshTokens[it] = driver }
        app.authSharedPrefs.setRefreshToken(refresh)
        // The start stores the backend's URLs and routes the signed-in driver on (the main screen is not built: its
        // notification stream is a call of its own).
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }.component!!.className)

        val expired = app.authSharedPrefs.getAccessToken()
        backend.tokens.remove(expired)
        runBlocking { app.authApi.logout() }

        val renewed = app.authSharedPrefs.getAccessToken()
        assertNotEquals(expired, renewed)
        assertNotEquals(refresh, app.authSharedPrefs.getRefreshToken())
        // The repeated sign-out, made with the renewed token, ended the session the refresh opened.
        assertTrue(backend.tokens.isEmpty() && backend.refreshTokens.isEmpty())
    }
}
