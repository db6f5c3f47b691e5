package net.zallerel.driver.app.ui.common.notify_rating

import android.Manifest
import android.os.Looper
import app.rating.RatingBottomSheetFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.notify_income.IncomeDialogFragment
import net.zallerel.driver.app.ui.trip.TripScreen
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A taxi trip completed from the trip screen (no ride-connecting order pending) sends the income link, then the rate
 * link (ObserveDataCoroutine): the income popup shows the net income of the order's bill and closes on a tap; the
 * rating sheet opens on the main screen, the driver gives four stars with a comment, the backend stores the rating and
 * the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class RatingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverRatesCustomerAfterTrip() {
        backend.translations.values.forEach { it += mapOf("rating_header" to "Rate your customer") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0 // covers the commission the stand-in takes for a cash trip
        driver.profile!!["vehicle"] = mapOf("id" to 1, "type" to "CAR") // the income popup's picture
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain(displayContext = true) // the income popup sizes itself from the display
        val order = JobStart.acceptOffer(backend, driver)
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        // While the income popup is up, frames follow the clock, as on a phone: else Robolectric runs its 10 s progress
        // at once, at whose end the popup closes itself.
        ShadowChoreographer.setPaused(true)
        trip.click { payment.view?.findViewById(R.id.frame_action) }
        waitFor { trip.activity.isFinishing.takeIf { it } }

        // The income popup shows the net income of the completed order's bill. The clock moves on only until the popup
        // is up, so that it doesn't run out while its text is awaited.
        val income = waitFor { find<IncomeDialogFragment>(main.supportFragmentManager).also {
                if (it == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            ?.takeIf { "${order.total - order.commission}" in JobStart.texts(it.view) } }
        JobStart.click(income.binding!!.cardView)
        ShadowChoreographer.setPaused(false)
        val sheet = waitFor { find<RatingBottomSheetFragment>(main.supportFragmentManager)?.binding }
        // The sheet's header comes from the app's texts.
        waitFor { sheet.lblRating.text?.toString()?.takeIf { it == "Rate your customer" } }
        assertFalse(sheet.btnRate.isClickable)
        sheet.ratingBar.rating = 4f
        assertTrue(sheet.btnRate.isClickable)
        sheet.edtThought.setText("Kind customer")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the rate button's 900 ms debounce
        JobStart.click(sheet.btnRate)

        assertEquals(4.0, waitFor { backend.ratings[order.id] }, 0.0)
        waitFor { (find<RatingBottomSheetFragment>(main.supportFragmentManager) == null).takeIf { it } }
    }
}
