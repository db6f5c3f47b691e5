/*
 * Checks the trip screen's response to the share-location deep link during a trip. The test puts
 * the driver on a trip against the test backend with added translations and opens the trip
 * activity from the intent the trip job started. After waiting for the trip fragment's view, it
 * sends the link and finds the popup by the link's own tag. It then checks the popup's three texts
 * and that tapping its title removes it.
 */
package net.zallerel.driver.app.ui.trip

import android.os.Looper
import app.deeplink.ShareLocationDeepLinkHandler
import app.deeplink4.sendDeeplink
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a trip the share-location link tells the driver the customer shares their location: the popup shows the backend's texts and closes on its title. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ShareLocationJobTest {
    /**
     * Set in the initializer, so the app's calls go to this backend before any screen opens.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverOnATripIsToldOfTheSharedLocation() {
        backend.translations.values.forEach { it += mapOf("share_cus_location_header" to "Location shared",
            "share_cus_location_message" to "The customer shares their live location", "share_cus_location_close_btn" to "Close") }
        JobStart.onTrip(backend)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        // The link is sent only once the trip fragment has a view.
        waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }

        sendDeeplink(ShareLocationDeepLinkHandler().deepLink, null)
        // A fresh handler gives the same tag string, so each call looks again and returns null
        // once the popup is gone.
        fun popup() = trip.supportFragmentManager.findFragmentByTag(ShareLocationDeepLinkHandler().deepLink) as? ConfirmShareLocationDialog
        // The binding can exist before its texts are set, so the wait also needs a non-empty
        // header.
        val binding = waitFor { popup()?.binding?.takeIf { it.time.text.isNotEmpty() } }
        // The header lands in the binding's time view, the message in price and the close label in
        // title.
        assertEquals("Location shared", binding.time.text.toString())
        assertEquals("The customer shares their live location", binding.price.text.toString())
        assertEquals("Close", binding.title.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(binding.title)
        // Ends only when the popup fragment has left the fragment manager.
        waitFor { (popup() == null).takeIf { it } }
    }
}
