/*
 * Taps the home EV icon while the driver has a charging session and expects EVChargingFragment to
 * open with that session loaded. The session is added on the backend before openMain, and the
 * click waits until the icon shows its loaded state.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import app.core.queue.Resource
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EV button tap: a driver whose car is charging taps the home screen's EV charging button and the charging screen
 * opens with the session charging (app.ui.input.ClickActionHandler's MainNavFragment case).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeEvButtonJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun evButtonOpensTheChargingScreen() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The only charge session is one that is charging, so the charging screen below should
        // load exactly one session.
        driver.charges += mutableMapOf("id" to backend.newId("EV"), "status" to "CHARGING", "session_id" to "POST-1", "start_date" to backend.now())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.view }
        // The click happens only after the icon is visible and selected, meaning the sessions have
        // loaded; a click before that point would test nothing.
        click(waitFor { home.findViewById<View>(R.id.iv_ev_charge).takeIf { it.visibility == View.VISIBLE && it.isSelected } })

        // singleOrNull yields null for zero sessions or for more than one, so this passes only
        // when exactly one session is loaded and its status is CHARGING.
        waitFor {
            find<EVChargingFragment>(main.supportFragmentManager)
                ?.takeIf { (it.viewModel.chargesState.value as? Resource.Success)?.data?.singleOrNull()?.status == "CHARGING" }
        }
    }
}
