/*
 * Both tests build a screen and hand it to a shared helper that presses back three times on its
 * dispatcher, advancing the main looper between presses. The first press must show the hint toast.
 * The second, three seconds later, falls past the two-second window and must leave the screen
 * open. The third, one second after that, falls inside the window and must finish the screen. One
 * test reaches the welcome screen through the splash, the other the main screen after sign-in, and
 * each waits for a non-empty language list before pressing.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.Activity
import java.util.concurrent.TimeUnit
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Double back exits: on the sign-in's welcome screen and on the main screen, a first back shows the hint and a second
 * one within two seconds closes the app; one after the two seconds only shows the hint again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class DoubleBackExitJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    private fun backTwiceExits(screen: Activity) {
        val back = (screen as ComponentActivity).onBackPressedDispatcher
        // The device has been up a while (the window is measured on the uptime clock).
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        back.onBackPressed()
        assertEquals("Press back again to exit", waitFor { ShadowToast.getTextOfLatestToast() })
        // 3 s after the first press, beyond the 2 s window, so this press counts as a new first
        // press.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        back.onBackPressed()
        assertFalse(screen.isFinishing)
        // 1 s after the second press, inside its window, so this press finishes the screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        back.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backTwiceLeavesTheSignIn() {
        // The hint text is set before prepare so that the toast shows the known text.
        backend.translations.values.forEach { it["general_androidbackbtn_des"] = "Press back again to exit" }
        JobStart.prepare()
        // Built from the launcher intent, the splash starts the next activity, and its intent is
        // used to build the welcome screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        // Waiting for the language list means the screen has loaded its data before back is
        // pressed.
        waitFor { ViewModelProvider(home)[HomeViewModel::class.java].listLanguageLive.value?.takeIf { it.isNotEmpty() } }
        backTwiceExits(home)
    }

    @Test
    fun backTwiceLeavesTheMainScreen() {
        backend.translations.values.forEach { it["general_androidbackbtn_des"] = "Press back again to exit" }
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        waitFor { main.viewModel.listLanguageLive.value?.takeIf { it.isNotEmpty() } }
        backTwiceExits(main)
    }
}
