package net.zallerel.driver.app.ui.trip

import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import app.resources2.DrawableRes
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.shareCustomerLocation
import app.deeplink.ShareLocationDeepLinkHandler
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On a trip the customer shares their location (a trip_share_location push): the trip map shows them beside the order's points,
 * and the share-location popup comes up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CustomerLocationJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverSeesTheCustomersSharedLocationOnTheTripMap() {
        val (driver, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val map = ViewModelProvider(trip.activity)[MapViewModel::class.java]
        // The order's two points are on the map once the sheet lists them.
        waitFor { map.markers.value?.takeIf { it.size == 2 } }
        // The order's car picks the driver's marker.
        assertEquals(DrawableRes.img_marker_car, waitFor { map.myLocationIcon.value })

        backend.shareCustomerLocation(order, 10.7731, 106.6984, 60)
        JobStart.deliver(driver.pushes.last())

        val customer = waitFor { map.markers.value?.firstOrNull { it.id == "SHARE_LOCATION" } }
        assertEquals(10.7731, customer.position.latitude, 1e-9)
        assertEquals(106.6984, customer.position.longitude, 1e-9)
        assertEquals(3, map.markers.value!!.size)
        waitFor { trip.activity.supportFragmentManager.findFragmentByTag(ShareLocationDeepLinkHandler().deepLink) as? ConfirmShareLocationDialog }
    }
}
