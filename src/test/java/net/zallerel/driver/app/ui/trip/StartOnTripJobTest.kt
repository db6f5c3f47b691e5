package net.zallerel.driver.app.ui.trip

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A start while a trip is under way: the main screen's first look at the driver's ongoing orders finds the accepted
 * order, and the check-and-open job opens the trip screen on it (no offer, no push).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class StartOnTripJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun startWithAnAcceptedOrderOpensTheTripScreen() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "IN_TRIP"
        val order = backend.book(driver.phone, listOf(mapOf("latitude" to 10.77, "longitude" to 106.69, "address" to "A"),
            mapOf("latitude" to 10.78, "longitude" to 106.70, "address" to "B"))).apply { status = "ASSIGNED"; this.driver = driver }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()

        val trip = started(TripActivity::class.java)
        assertEquals(order.id, trip.getStringExtra("order_id"))
        assertEquals("trip_dispatch", trip.getStringExtra("type"))
    }
}
