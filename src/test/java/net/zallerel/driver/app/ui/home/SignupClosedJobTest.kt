/*
 * Turns the backend's signupOpen flag off, starts the app through the splash into HomeActivity,
 * and waits for the sign-up entry to become GONE, then checks that login is still shown.
 */
package net.zallerel.driver.app.ui.home

import android.view.View
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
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

/**
 * Sign-up closed: the operator's public config ("driver_signup_config") takes no new drivers, so the onboarding
 * screen hides its sign-up entry; login stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SignupClosedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun onboardingHidesSignupWhileTheOperatorTakesNoDrivers() {
        // Set before prepare and the splash, so the config the app reads already says closed.
        backend.signupOpen = false
        JobStart.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()

        // Only GONE ends the wait, so a view that is merely INVISIBLE would not pass.
        waitFor { home.findViewById<View>(R.id.txt_signup)?.takeIf { it.visibility == View.GONE } }
        // isShown also needs every ancestor visible, so login must be reachable on this screen.
        assertTrue(home.findViewById<View>(R.id.txt_login).isShown)
    }
}
