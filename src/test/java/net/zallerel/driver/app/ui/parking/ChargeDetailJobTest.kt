package net.zallerel.driver.app.ui.parking

import net.zallerel.driver.app.JobStart
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.map.MapViewModel
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A signed-in driver on the parking map picks the charging tab and a charging station: the station's row opens the
 * charge detail by its parking_detail_charge link, which shows the station's name, address and its connectors'
 * free slots from the maps service; the station becomes the map's focused place and the map frames the way to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChargeDetailJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun driverOpensChargingStationDetail() {
        val (_, parking) = openParkingAt(backend, 10.8141, 106.6651)
        val tabs = parking.findViewById<RecyclerView>(R.id.recycler_view_tap)
        JobStart.click(row(tabs, "Charging"))
        pullUp(parking)
        // The map's search waits 350 ms after the tab changes before it asks the maps service.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val station = row(parking.findViewById(R.id.recycler_view), "Cong Hoa Charging Station")
        // The row shows the station's opening time, a place attribute of the search's answer.
        assertTrue(texts(station).toString(), texts(station).any { "Open: 06:00 - 22:00" in it })
        JobStart.click(station)

        val detail = waitFor { parking.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstOrNull { it is DetailChargeFragment }?.view?.takeIf { "1/4" in texts(it) } }
        val shown = texts(detail)
        assertTrue(shown.toString(), listOf("Cong Hoa Charging Station", "Cong Hoa, Tan Binh, Ho Chi Minh City", "2/2").all { it in shown })
        // The station becomes the parking map's focused place, and the map frames the way from the driver to it.
        assertEquals("EV1", ViewModelProvider(parking)[ParkingViewModel::class.java].focusedPlace.value?.placeId)
        val map = ViewModelProvider(parking)[MapViewModel::class.java]
        val center = waitFor { map.move.value?.latLng?.takeIf { Math.abs(it.latitude - 10.80805) < 1e-6 } }
        assertEquals(106.65855, center.longitude, 1e-6)
    }
}
