package net.zallerel.driver.app.ui.trip

import android.os.Bundle
import app.bus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/**
 * The trip screen, once it knows its order, reports the trip as viewed (in_trip_view, STATUS VIEW) on the app's event bus,
 * where the order flow that opened it clears that order's new-trip notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripViewedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun stop() {
        scope.cancel()
        backend.close()
    }

    @Test
    fun openingTheTripReportsItViewed() {
        val (_, order) = JobStart.onTrip(backend)
        val viewed = mutableListOf<Bundle>()
        scope.launch { EventBus.observe("net.zallerel.driver.app.in_trip_view").collect { viewed += it } }
        TripScreen(backend)
        val event = waitFor { viewed.firstOrNull { it.getString("order_id") == order.id } }
        assertEquals("VIEW", event.getString("STATUS"))
    }
}
