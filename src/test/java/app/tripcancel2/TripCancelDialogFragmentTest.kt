/*
 * Runs one Robolectric test of a trip cancelled by the customer. An online, auto-accepting driver
 * is signed in and the main screen opens with a display context. The backend then books a
 * two-point trip for the driver and cancels it, and the newest recorded push goes to the app's
 * messaging service. The test polls the main activity's fragments for the cancel popup, checks its
 * three texts against the translations put into the backend, and taps its button until the popup
 * leaves the fragment manager.
 */
package app.tripcancel2

import android.Manifest
import android.os.Looper
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import net.zallerel.driver.backend.customerCancels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The customer cancels the driver's trip: the cancel push reaches the main screen, which sends the trip-cancel link; its
 * handler opens the popup with the translated texts, and the popup's button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripCancelDialogFragmentTest {
    /**
     * Each test instance starts its own backend and publishes its URL through
     * StartTest.backendUrl, which the start reads; the backend is closed after the test.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun cancelPushOpensThePopupWhichClosesOnItsButton() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Auto-accept is on, so the booked trip is taken for the driver without an offer-screen
        // tap.
        driver.setting += mapOf("status" to "ONLINE", "auto_accept" to true)
        backend.translations.values.forEach { it += mapOf("popup_tripcancel_title" to "Trip cancelled",
            "popup_tripcancel_des" to "The customer cancelled the trip", "popup_tripcancel_btn" to "Close") }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain(displayContext = true)

        // The cancel is made on the booking the backend has just created, so both refer to the
        // same order.
        backend.customerCancels(backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B"))))
        // The booking records its own push first, as offerByPush's single() shows, so the cancel
        // push is the last one recorded.
        JobStart.deliver(driver.pushes.last())

        fun shown() = main.supportFragmentManager.fragments.filterIsInstance<TripCancelDialogFragment>().firstOrNull()
        // The dialog can exist before its texts are bound, so the poll waits until the button's
        // text is non-empty.
        val popup = waitFor { shown()?.dialog?.takeIf { it.findViewById<TextView>(R.id.tv_positive)?.text?.isNotEmpty() == true } }
        assertEquals("Trip cancelled", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("The customer cancelled the trip", popup.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("Close", popup.findViewById<TextView>(R.id.tv_positive).text.toString())
        // The button ignores taps in the first 900 ms of the (test) clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(popup.findViewById<TextView>(R.id.tv_positive))
        // waitFor needs a non-null answer, so Unit stands for "popup gone"; if it never leaves,
        // waitFor fails after 20 s.
        waitFor { if (shown() == null) Unit else null }
    }
}
