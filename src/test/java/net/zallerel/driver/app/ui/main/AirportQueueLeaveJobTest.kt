/*
 * Drives the app under Robolectric against an in-process backend and queue service. The driver is
 * put into a queue, and a location inside the queue's area is seeded before the main screen opens,
 * so the home screen's first check sees a queued driver inside the area. Once the card names the
 * queue and the saved queue id matches, a map location far outside is pushed. The test then waits
 * for the card to hide and for both the service's driver list and the saved queue id to become
 * empty.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home, airport queue: a driver waiting in a pickup queue drives out of its pickup area; the home screen's location
 * check leaves the queue (the queue service drops him) and puts the queue card away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AirportQueueLeaveJobTest {
    private val backend = Backend().start()
    /**
     * The queue service is built on the backend, and its url becomes the app's backend url, so the
     * app's calls reach the queue service.
     */
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun leavingThePickupAreaLeavesTheQueue() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val t1 = queues.queues.first { it.name == "Tan Son Nhat T1" }
        // The queue's driver list is changed under the backend's lock, the same lock the final
        // assertion reads it under.
        synchronized(backend) { t1.drivers += driver.id }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val inside = Location("fused").apply { latitude = 10.8141; longitude = 106.6651 }
        // Seeded before openMain so that the first location the home screen reads is inside the
        // area.
        LocationLiveData.locationLiveData.value = LocationResult2(inside, LocationResult2.LocationStatus.NEW)
        val main = JobStart.openMain()
        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.binding != null } }
        val card = home.binding!!.toastComposeView
        // Both waits must pass before the move: the card naming the queue and the saved id equal
        // to t1's id show that the app sees him queued. Without them, the empty checks below could
        // pass without any leave having happened.
        waitFor { composeTexts(card).takeIf { "Tan Son Nhat T1" in it } }
        waitFor { home.authSharedPrefs.airportQueue.takeIf { it == t1.id } }

        // The map reports the driver well outside the area.
        ViewModelProvider(main)[MapViewModel::class.java].currentLocation.value =
            Location("fused").apply { latitude = 10.8300; longitude = 106.6800 }
        // The card hiding marks the point where the leave has run; only after that are the service
        // list and the preference compared.
        waitFor { card.takeIf { it.visibility == View.GONE } }
        // The list is copied under the lock so the comparison reads a settled snapshot.
        assertEquals(emptyList<String>(), synchronized(backend) { t1.drivers.toList() })
        assertEquals("", home.authSharedPrefs.airportQueue)
    }
}
