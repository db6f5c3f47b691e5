package net.zallerel.driver.app.ui.parking

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.deeplink4.sendDeeplink
import app.map.MapViewModel
import app.ui.parking2.ParkingDeepLinkHandler
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A parking lot's link (as a push or the map's marker sends it) opens its detail on the parking map: the lot becomes
 * the map's focused place, the map frames the way from the driver to it and keeps the sheet's rect clear.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ParkingDetailMapJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun parkingLinkShowsTheLotOnTheMap() {
        val (_, parking) = openParkingAt(backend, 10.8141, 106.6651)
        sendDeeplink(ParkingDeepLinkHandler().deepLink, bundleOf("PLACE_ID" to "PK1"))
        waitFor { parking.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstOrNull { it is DetailParkingFragment }?.view?.takeIf { "Tan Son Nhat Parking" in texts(it) } }

        assertEquals("PK1", ViewModelProvider(parking)[ParkingViewModel::class.java].focusedPlace.value?.placeId)
        val map = ViewModelProvider(parking)[MapViewModel::class.java]
        // Midway between the driver (10.8141, 106.6651) and the lot (10.8160, 106.6630).
        val center = waitFor { map.move.value?.latLng?.takeIf { Math.abs(it.latitude - 10.81505) < 1e-6 } }
        assertEquals(106.66405, center.longitude, 1e-6)
        // The sheet's rect is handed to the map as its padding.
        waitFor { map.padding.value }
    }
}
