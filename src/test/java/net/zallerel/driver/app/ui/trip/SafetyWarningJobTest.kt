package net.zallerel.driver.app.ui.trip

import android.content.Intent
import android.widget.TextView
import app.ui.dialog.ConfirmDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningBottomSheetFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * During a trip the driver opens the safety sheet: its rows dial the operator's SOS number and support hotline (the
 * backend's "safety_feature_config"), and the no-buyout row explains itself in a popup. No built code opens the sheet
 * yet (the trip map's safety icon, whose view is not in the tree, would), so the test shows it over the trip screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SafetyWarningJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverCallsForHelpFromTheSafetySheet() {
        backend.translations.values.forEach {
            it += mapOf("safety_header" to "Safety", "safety_sos_title" to "Call SOS", "safety_customersupport_title" to "Call support",
                "safety_nobuyout_title" to "No buy-out", "popup_nobuyout_title" to "Never pay for the customer",
                "popup_nobuyout_des" to "Collect the fare from the customer only.", "popup_nobuyout_btn" to "Got it")
        }
        JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val fm = trip.activity.supportFragmentManager
        SafetyWarningBottomSheetFragment().show(fm, "safety")
        val sheet = waitFor { JobStart.find(SafetyWarningBottomSheetFragment::class.java, fm)?.view }
        assertEquals("Safety", waitFor { sheet.findViewById<TextView>(R.id.title_safety).text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("Call SOS", sheet.findViewById<TextView>(R.id.lbl_sos_warring).text.toString())
        assertEquals("Call support", sheet.findViewById<TextView>(R.id.lbl_cskh_warring).text.toString())

        // Each phone row opens the dialer with the operator's number for the stand-in's country (VN).
        assertEquals("tel:113", dialed { trip.click { sheet.findViewById(R.id.frame_sos_warning) } })
        assertEquals("tel:19001000", dialed { trip.click { sheet.findViewById(R.id.frame_cskh_warning) } })

        // The no-buyout row's popup.
        trip.click { sheet.findViewById(R.id.frame_wallet_warning) }
        val popup = waitFor { JobStart.find(ConfirmDialogFragment::class.java, fm)?.view }
        assertEquals(listOf("Never pay for the customer", "Collect the fare from the customer only.", "Got it"),
            JobStart.texts(popup).filter { it.isNotEmpty() })
    }

    /** The dial intent's number once [tap] has opened the dialer (taps before the config has loaded are ignored: tapped again). */
    private fun dialed(tap: () -> Unit): String {
        val app = shadowOf(JobStart.app)
        while (app.nextStartedActivity != null) Unit
        return waitFor {
            tap()
            generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }?.data?.toString()
        }
    }
}
