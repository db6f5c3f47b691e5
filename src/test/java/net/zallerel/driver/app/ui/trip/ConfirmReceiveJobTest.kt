package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** At a delivery's pick-up the driver photographs the parcel three times; the photos are uploaded and the pick-up completes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ConfirmReceiveJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverConfirmsTheParcelWithThreePhotos() {
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND", Manifest.permission.CAMERA) // a delivery

        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        val screen = waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }
        fun press() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            JobStart.click(waitFor { screen.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } })
        }
        press()
        waitFor { synchronized(backend) { order.points[0]["status"] == "ARRIVED" }.takeIf { it } }
        waitFor { screen.findViewById<View>(R.id.progress_bar).takeIf { !it.isShown } }
        // Arrived at the pick-up, the main button opens the receive confirmation.
        press()
        val confirm = waitFor { trip.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ConfirmReceiveFragment>().firstOrNull()?.view }
        val list = confirm.findViewById<RecyclerView>(R.id.recycler_view)
        for (slot in 0 until 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the camera button's debounce
            val camera = waitFor {
                // The photo row is a list inside the screen's list; its last camera is the capture button.
                val row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstNotNullOfOrNull { (it as? RecyclerView) ?: (it as? ViewGroup)?.findViewById(R.id.recycler_view) }
                row?.scrollToPosition(slot)
                // the slot once the scroll shows it whole
                row?.findViewHolderForAdapterPosition(slot)?.itemView?.takeIf { it.left >= 0 && it.right <= row.width && JobStart.tappable(it) }
            }
            JobStart.click(camera)
            val shot = waitFor { generateSequence { shadowOf(trip).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
            // The camera app writes the photo into the file the app shared (a cache-dir file behind the provider's uri).
            File(app.cacheDir, shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream().use {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            shadowOf(trip).receiveResult(shot.intent, Activity.RESULT_OK, null)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { confirm.findViewById<View>(R.id.v_accept)?.takeIf { it.isShown && it.isClickable } })

        // The photos are uploaded first; the pick-up is then completed with their three links.
        waitFor { synchronized(backend) { order.points[0]["status"] == "COMPLETED" }.takeIf { it } }
        val links = (order.points[0]["proof_of_work"] as Map<*, *>)["upload"] as List<*>
        assertEquals(3, links.size)
        assertTrue(links.all { backend.media[it.toString().substringAfter("media/")]?.isNotEmpty() == true })
    }
}
