package net.zallerel.driver.app.ui.trip

import android.location.Location
import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On a ride (not a taxi) the trip map draws the order's route, decoded from the polylines the order comes with, and follows
 * the driver: once their location arrives it centres between them and the pick-up they are heading for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripRouteJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun tripMapDrawsTheOrdersRoute() {
        val (_, order) = JobStart.onTrip(backend, "RIDE-TRIP")
        val trip = TripScreen(backend)
        val map = ViewModelProvider(trip.activity)[MapViewModel::class.java]
        val route = waitFor { map.polyline.value?.singleOrNull() }
        assertEquals("POLYLINE", route.id)
        assertEquals(order.points.map { listOf(it["latitude"], it["longitude"]) },
            route.points.map { listOf(Math.round(it.latitude * 1e5) / 1e5, Math.round(it.longitude * 1e5) / 1e5) })

        LocationLiveData.locationLiveData.value = LocationResult2(Location("fused").apply { latitude = 10.7600; longitude = 106.6900 },
            LocationResult2.LocationStatus.NEW)
        val pickUp = order.points[0]
        waitFor { map.move.value?.latLng?.takeIf { Math.abs(it.latitude - (10.7600 + pickUp["latitude"] as Double) / 2) < 1e-6
            && Math.abs(it.longitude - (106.6900 + pickUp["longitude"] as Double) / 2) < 1e-6 } }
    }
}
