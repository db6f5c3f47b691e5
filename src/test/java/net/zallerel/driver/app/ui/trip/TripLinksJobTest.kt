/*
 * Puts the driver on a trip and opens its screen, then drives two deep links in a fixed order.
 * First the sheet's cancel action opens the cancel screen, and the trip-home link must bring the
 * main navigation host back to its blank destination. Then the service-price-changed link must
 * show a popup whose title, description and button use the translated texts, and tapping that
 * button must remove the popup. The cancel screen has to be resumed before the trip-home link is
 * sent, so the test shows the link moving away from it.
 */
package net.zallerel.driver.app.ui.trip

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.trip.ServicePriceChangedDeepLink
import app.deeplink.trip.TripHomeDeepLink
import app.deeplink4.sendDeeplink
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The trip screen's links: the trip-home link brings the driver from a screen opened over the trip (the cancel screen)
 * back to the trip; the service-price-changed link shows its popup with the app's texts, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripLinksJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun tripHomeReturnsToTheTripAndPriceChangedPopupCloses() {
        // Added before the trip screen opens. "Cancel trip" is also the label that
        // TripScreen.cancelAction waits for on the sheet, and the other three texts are the ones
        // the popup must show.
        backend.translations.values.forEach { it += mapOf("routedetail_fail_btn" to "Cancel trip",
            "popup_pricechanged_title" to "Price changed", "popup_pricechanged_des" to "The customer changed the service",
            "popup_pricechanged_btn" to "OK") }
        JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        // The main host's controller, read after the link to see which destination the app lands
        // on.
        val nav = (trip.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment).navController

        JobStart.click(trip.cancelAction())
        waitFor { trip.shown<CancelTripFragment>() }
        sendDeeplink(TripHomeDeepLink().deepLink, null)
        // Here blankFragment counts as being back on the trip.
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.blankFragment } }

        sendDeeplink(ServicePriceChangedDeepLink().deepLink, null)
        // Queried afresh each time: the popup is absent before the link arrives and must be gone
        // after the tap.
        fun shown() = trip.activity.supportFragmentManager.fragments.filterIsInstance<ConfirmVerticalDialogFragment>().firstOrNull()
        // Waits until the popup's positive button is actually shown, not only until the dialog
        // fragment exists.
        val popup = waitFor { shown()?.dialog?.takeIf { it.findViewById<TextView>(R.id.tv_positive)?.isShown == true } }
        assertEquals("Price changed", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("The customer changed the service", popup.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("OK", popup.findViewById<TextView>(R.id.tv_positive).text.toString())
        JobStart.click(popup.findViewById(R.id.tv_positive))
        // waitFor waits for a non-null value, and takeIf turns false into null, so this waits
        // until no such dialog fragment is left.
        waitFor { (shown() == null).takeIf { it } }
    }
}
