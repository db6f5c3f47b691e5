package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.os.Vibrator
import app.trip.connect.NewObvoViaDialog
import app.trip.connect.PopupObvoViaDeepLink
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** On a trip the driver is given a ride-connecting order; the trip screen tells of the new connecting ride and marks its pickup on the map,
 * and marks it again when the driver, in the on-going list, taps the trip's own in-process order. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class RideConnectingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverOnATripAcceptsAConnectingRide() {
        // The connecting ride rings (MediaPlayer on the ping sound), which Robolectric plays only with media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        backend.translations.values.forEach { it["popup_rideconnectingride_title"] = "Next ride booked" }
        val (driver, order) = JobStart.onTrip(backend)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()

        // The backend hands the driver, still on the trip, a connecting order (auto-accepted) and pushes its dispatch.
        driver.setting["auto_accept"] = true
        val next = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B"),
            mapOf("latitude" to 10.7900, "longitude" to 106.7100, "address" to "C")), connecting = true)
        assertEquals(driver, next.driver)
        JobStart.deliver(driver.pushes.last())
        // The job brings the trip screen (single task) forward for the new order, and gives it 100 ms before the popup link.
        assertEquals(next.id, started(TripActivity::class.java).getStringExtra("order_id"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The trip screen shows the connecting ride's popup with the backend's texts.
        val popup = waitFor { trip.supportFragmentManager.findFragmentByTag(PopupObvoViaDeepLink().deepLink) as? NewObvoViaDialog }
        assertEquals("Next ride booked", waitFor { popup.binding?.tvSub?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The trip's map takes the connecting order, whose pickup it marks.
        val map = ViewModelProvider(JobStart.find<TripFragment>(trip.supportFragmentManager)!!)[MapTripViewModel::class.java]
        assertEquals(next.id, waitFor { map.obvoViaInfo.value }.order.id)

        // The ride rang on arrival; the popup's button closes it, and closing it ends the job's wait, so the ringing stops.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        JobStart.click(popup.binding!!.tvTitle)
        waitFor { if (trip.supportFragmentManager.findFragmentByTag(PopupObvoViaDeepLink().deepLink) == null && !vibrator.isVibrating) Unit else null }

        // The trip under way (in process), the footer opens the on-going list; a tap there on the trip's order goes back
        // to the trip, whose map is given the connecting order's marker anew.
        synchronized(backend) { order.status = "IN PROCESS" }
        val marked = map.obvoViaInfo.value
        val footer = JobStart.find<TripFragment>(trip.supportFragmentManager)!!.binding!!.includeFooter
        JobStart.click(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); footer.vOnGoing.takeIf { footer.container.translationY == 0f } })
        val list = waitFor { JobStart.find<OnGoingFragment>(trip.supportFragmentManager)?.view?.takeIf { "A" in JobStart.texts(it) } }
        JobStart.click(list.findViewById<RecyclerView>(R.id.recycler_view).children.first { "A" in JobStart.texts(it) })
        assertEquals(next.id, waitFor { map.obvoViaInfo.value?.takeIf { it !== marked } }.order.id)
    }
}
