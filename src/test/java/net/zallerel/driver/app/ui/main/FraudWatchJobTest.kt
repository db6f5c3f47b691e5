package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikFragment
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.suspectFraud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Fraud watch: a suspected-fraud push opens the warning over the main screen with its countdown; the driver reports
 * it was not them, picks a reason from the remote config and confirms; the backend gets the reason and the app is
 * back on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FraudWatchJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverReportsSuspectedFraudWithReason() {
        backend.translations.values.forEach {
            it += mapOf("godeyes_detectioncountdown_text" to "Answer within {countdown}", "godeyes_report_btn" to "Not me",
                "godeyes_createorder_btn" to "Create order", "godeyes_confirm_btn" to "Send",
                "godeyes_reason_family" to "A family member drove", "godeyes_reason_friend" to "A friend drove")
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The warning rings (MediaPlayer on the ping sound), which Robolectric plays only with media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = JobStart.openMain()
        val fm = main.supportFragmentManager

        val fraudId = backend.suspectFraud(driver, secondsToAnswer = 90)
        JobStart.deliver(driver.pushes.single())

        // The warning counts down from the pushed time and offers both answers.
        val warning = waitFor { find<ValdeVikFragment>(fm)?.view?.takeIf { "Not me" in texts(it) } }
        assertEquals(true, texts(warning).any { it.startsWith("Answer within 01:") })
        click(warning.findViewById(R.id.tv_negative))

        // The reasons come from the remote config; one is picked and sent.
        val reject = waitFor { find<EyeRejectFragment>(fm)?.view?.takeIf { "A friend drove" in texts(it) } }
        val list = reject.findViewById<ViewGroup>(R.id.recycler_view)
        click((0 until list.childCount).map(list::getChildAt).first { "A family member drove" in texts(it) })
        click(reject.findViewById(R.id.v_accept))

        waitFor { driver.frauds[fraudId] }.let { assertEquals("reason:A family member drove", it) }
        val host = fm.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.blankFragment } }
    }
}
