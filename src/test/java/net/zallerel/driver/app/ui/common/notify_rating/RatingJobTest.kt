package net.zallerel.driver.app.ui.common.notify_rating

import android.Manifest
import app.rating.RateNavigationDeepLink
import android.os.Looper
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import app.rating.RatingBottomSheetFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.model.RateParam
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * After a finished trip the trip screen sends the rate link (ObserveDataCoroutine): the rating sheet opens on the
 * main screen, the driver gives four stars with a comment, the backend stores the rating and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        order.driver = driver
        order.status = "COMPLETED"

        sendDeeplink(RateNavigationDeepLink().deepLink, bundleOf("DATA" to RateParam(order.customer["id"] as String, driver.id, order.id,
            order.serviceType, "car", order.status)))
        val sheet = waitFor { (main.supportFragmentManager.fragments.firstOrNull { it is RatingBottomSheetFragment }
            as RatingBottomSheetFragment?)?.binding }
        // The sheet's header comes from the app's texts.
        waitFor { sheet.lblRating.text?.toString()?.takeIf { it == "Rate your customer" } }
        assertFalse(sheet.btnRate.isClickable)
        sheet.ratingBar.rating = 4f
        assertTrue(sheet.btnRate.isClickable)
        sheet.edtThought.setText("Kind customer")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the rate button's 900 ms debounce
        sheet.btnRate.performClick()

        assertEquals(4.0, waitFor { backend.ratings[order.id] }, 0.0)
        waitFor { main.supportFragmentManager.fragments.none { it is RatingBottomSheetFragment }.takeIf { it } }
    }
}
