package app.ui.hilt

import android.Manifest
import android.os.Looper
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * A driver with auto-accept on is given a trip: the dispatch push opens the trip screen and sends the new-trip link, whose
 * handler shows the popup telling the driver a ride was taken for them; its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class NewTripDialogTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun dispatchPushShowsTheTakenTripPopupWhichClosesOnItsButton() {
        JobStart.prepare()
        // The new trip rings (MediaPlayer on the ping sound), which Robolectric plays only with media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val driver = JobStart.signIn(backend)
        driver.setting += mapOf("status" to "ONLINE", "auto_accept" to true)
        backend.translations.values.forEach { it += mapOf("popup_autoacceptride_des" to "A ride was taken for you", "popup_autoaccept_btn" to "Got it") }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain(displayContext = true)

        val order = JobStart.offerByPush(backend, driver)

        assertEquals(order.id, started(TripActivity::class.java).getStringExtra("order_id"))
        // The trip screen gets 100 ms to start before the link is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun shown() = main.supportFragmentManager.fragments.filterIsInstance<NewTripDialog>().firstOrNull()
        val popup = waitFor { shown()?.dialog?.takeIf { it.findViewById<TextView>(R.id.tv_positive)?.text?.isNotEmpty() == true } }
        assertEquals("A ride was taken for you", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Got it", popup.findViewById<TextView>(R.id.tv_positive).text.toString())
        // The button ignores taps in the first 900 ms of the (test) clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(popup.findViewById<TextView>(R.id.tv_positive))
        waitFor { if (shown() == null) Unit else null }
    }
}
