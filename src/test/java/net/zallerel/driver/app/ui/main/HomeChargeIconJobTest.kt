/*
 * Shows that the home EV charging icon follows the driver's charge sessions on the backend. A
 * CHARGING session is added before openMain, so the first sessions load already includes it and
 * the icon is visible and selected. The session is then marked COMPLETED on the backend and a
 * trip_charge_end push is given directly to the messaging service; the icon only disappears once
 * the home screen reloads the sessions.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EV button: a driver whose car is connected to a charging post (a session not completed) sees the home screen's EV charging button;
 * when the session ends, the charge push makes the home screen load the sessions again and the button goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeChargeIconJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun homeShowsEvButtonWhileCharging() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // A mutable map is used so that the status can be changed in place later; the id and start
        // date come from the backend's own helpers.
        driver.charges += mutableMapOf("id" to backend.newId("EV"), "status" to "CHARGING", "session_id" to "POST-1", "start_date" to backend.now())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.view }
        // Both conditions are required: the icon must be visible and in its selected state.
        waitFor { home.findViewById<View>(R.id.iv_ev_charge).takeIf { it.visibility == View.VISIBLE && it.isSelected } }

        // The session is completed on the backend before the push, so the reload triggered by the
        // push reads the new status.
        driver.charges.last()["status"] = "COMPLETED"
        val push = Bundle().apply { putString("type", "trip_charge_end"); putString("title", "EV"); putString("body", "Charging finished") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        // The icon must become GONE, not merely INVISIBLE.
        waitFor { home.findViewById<View>(R.id.iv_ev_charge).takeIf { it.visibility == View.GONE } }
    }
}
