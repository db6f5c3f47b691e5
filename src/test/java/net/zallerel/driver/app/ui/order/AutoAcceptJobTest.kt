package net.zallerel.driver.app.ui.order

import android.Manifest
import app.core.queue.getSuccess
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The main screen holds the driver's setting with auto-accept on; an order offer (trip_request) comes by push before the
 * backend assigns anything itself (its own auto-accept is off by then): the main screen marks it received and accepts it
 * at the backend, no tap, and opens the trip screen on it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AutoAcceptJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun offerIsAcceptedWithoutATap() {
        // The trip it opens rings (MediaPlayer on the ping sound), which Robolectric plays only with media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.setting["auto_accept"] = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain()
        waitFor { main.viewModel.settingState.value?.getSuccess()?.data?.takeIf { it.autoAccept == true } }
        synchronized(backend) { driver.setting["auto_accept"] = false }

        val order = JobStart.offerByPush(backend, driver)

        waitFor { synchronized(backend) { order.status }.takeIf { it == "ASSIGNED" } }
        // RECEIVED went through before ACCEPTED, so the main screen opens the trip itself.
        assertEquals(order.id, started(TripActivity::class.java).getStringExtra("order_id"))
    }
}
