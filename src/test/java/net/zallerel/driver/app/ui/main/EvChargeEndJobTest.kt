/*
 * Drives the end of an EV charge through the real screen, using a test backend that is started for
 * each test and closed after it. A signed-in driver gets one CHARGING session, and the battery
 * deep link opens the charging screen; the test waits until the screen's view model reports
 * charging. It then marks that session COMPLETED and hands a trip_charge_end message straight to
 * MyFirebaseMessagingService. It waits for the done and unplug texts, taps the accept view and
 * waits for the button to return to SCAN_QR.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Bundle
import app.deeplink4.sendDeeplink
import app.evcharging.BatteryDeeplinkHandler
import com.google.firebase.messaging.RemoteMessage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel.ButtonState.Action
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * EV charging, the end: the charging screen is open while the car charges; the charge-end push (the charge
 * broadcast) turns the screen to unplugging with its done button, and done takes it back to scanning a post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class EvChargeEndJobTest {
    /**
     * As a field initializer it runs for every fresh test instance JUnit creates, so
     * StartTest.backendUrl already points at this backend before prepare and signIn run.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun chargeEndPushLeadsToUnplugAndDone() {
        // Adds both texts to every language's translations, so the later wait can match the screen
        // by these literal strings whatever language is active.
        backend.translations.values.forEach { it += mapOf("charging_done_btn" to "Done", "charging_unplug_text" to "Unplug the cable") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The session must already be CHARGING when the screen opens, and it is a mutable map
        // because its status is overwritten to COMPLETED later.
        driver.charges += mutableMapOf("id" to backend.newId("EV"), "status" to "CHARGING", "session_id" to "POST-1", "start_date" to backend.now())
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(BatteryDeeplinkHandler().deepLink, null)
        // takeIf turns a missing fragment or a view model that is not yet charging into null, so
        // waitFor keeps polling until both hold.
        val screen = waitFor { find<EVChargingFragment>(main.supportFragmentManager)?.takeIf { it.viewModel.isCharging == true } }

        // The post ends the session: its push reaches the open screen as a charge broadcast.
        driver.charges.last()["status"] = "COMPLETED"
        val push = Bundle().apply { putString("type", "trip_charge_end"); putString("title", "EV"); putString("body", "Charging finished") }
        // The bundle is wrapped in a RemoteMessage and passed directly to onMessageReceived of a
        // Robolectric-built service, with no real delivery involved.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        // containsAll requires both texts at once, in any order, and ignores every other text on
        // the screen.
        waitFor { screen.view?.takeIf { texts(it).containsAll(listOf("Done", "Unplug the cable")) } }

        click(screen.binding!!.firstIncluded!!.titleInclude.acceptView)
        // The test ends only once the done tap has put the action back to SCAN_QR.
        waitFor { screen.viewModel.buttonState.value?.takeIf { it.action == Action.SCAN_QR } }
    }
}
