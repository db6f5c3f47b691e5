package net.zallerel.driver.app.ui.home

import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.safety.view.SafetyActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * Device integrity: on a device that looks rooted (a build signed with test keys, which the root check reads), the
 * welcome screen sends the signed-out driver to the safety screen, which shows the warning and leaves the app on back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class RootCheckJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun rootedDeviceIsSentToTheSafetyScreen() {
        backend.translations.values.forEach { it["integrity_check_des"] = "Device not safe" }
        ShadowBuild.setTags("test-keys")
        JobStart.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup()

        val safety = Robolectric.buildActivity(SafetyActivity::class.java, started(SafetyActivity::class.java)).setup().get()
        waitFor { safety.findViewById<TextView>(R.id.txt_warning)?.takeIf { it.text.toString() == "Device not safe" } }
        safety.onBackPressed()
        assertTrue(safety.isFinishing)
    }
}
