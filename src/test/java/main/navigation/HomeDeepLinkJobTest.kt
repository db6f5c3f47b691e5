/*
 * Tests the home link. After sign-in with location granted, the main screen opens and its nav
 * host's controller is taken. The settings link moves the controller off blankFragment, and the
 * home link must bring it back there.
 */
package main.navigation

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import app.deeplink4.sendDeeplink
import app.navigation2.SettingsDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home link: from a screen opened over the main screen (settings), it brings the driver back to the home map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeDeepLinkJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    /**
     * A getter, so each read returns the application of the current test run.
     */
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun homeLinkReturnsToTheMap() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment).navController

        sendDeeplink(SettingsDeepLink().deepLink, null)
        // Leaving blankFragment is how the test sees that the settings link took effect.
        waitFor { nav.currentDestination?.takeIf { it.id != R.id.blankFragment } }

        sendDeeplink(HomeDeepLinkHandler().deepLink, null)
        // Passes only when the home link returns the controller to blankFragment; otherwise
        // waitFor fails after 20 s.
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.blankFragment } }
    }
}
