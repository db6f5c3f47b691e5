/*
 * Runs the trip screen under Robolectric against a local backend that refuses media uploads,
 * through three camera captures and the receive confirmation. Each capture is answered by writing
 * a 20×20 PNG into the cache-dir file named by the capture intent's output uri, then returning
 * RESULT_OK to the activity. After the confirm press, the test looks among the activity's dialog
 * fragments for the one whose texts carry the refusal message. It then reads the point's status
 * under the backend's lock and waits for the confirm button and fragment to remain.
 */
package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parcel's photos can't be uploaded: the backend's message shows, the pick-up stays open and the confirm button
 * can be pressed again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ConfirmReceiveUploadRefusedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun refusedUploadKeepsThePickUpOpen() {
        // Set before the trip starts, so the photo uploads in this test are refused.
        backend.mediaRefuses = true
        // Gives the popup's button a known label in every translation set, which the assertion
        // below looks for.
        backend.translations.values.forEach { it += mapOf("popup_accepterrorapi_btn" to "Got it") }
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND", Manifest.permission.CAMERA)
        val trip = TripScreen(backend)
        trip.press { order.points[0]["status"] == "ARRIVED" }
        // Arrived at the pick-up, the main button opens the receive confirmation; three photos are taken.
        trip.click { trip.screen.findViewById(R.id.frame_action) }
        val confirm = waitFor { trip.shown<ConfirmReceiveFragment>()?.view }
        val list = confirm.findViewById<RecyclerView>(R.id.recycler_view)
        for (slot in 0 until 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the camera button's debounce
            JobStart.click(waitFor {
                // Takes the first child that is itself a RecyclerView or holds one, which is the
                // nested photo row.
                val row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstNotNullOfOrNull { (it as? RecyclerView) ?: (it as? ViewGroup)?.findViewById(R.id.recycler_view) }
                row?.scrollToPosition(slot)
                // the slot once the scroll shows it whole
                row?.findViewHolderForAdapterPosition(slot)?.itemView?.takeIf { it.left >= 0 && it.right <= row.width && JobStart.tappable(it) }
            })
            // Drains the started-for-result queue until a capture intent turns up; other started
            // activities are consumed and dropped on the way.
            val shot = waitFor { generateSequence { shadowOf(trip.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
            // The output uri's last path segment is used as the file name in the cache dir; either
            // !! fails the test if the extra or segment is missing.
            File(JobStart.app.cacheDir, shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream().use {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            shadowOf(trip.activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        }
        // Null until the button is both shown and clickable, so waitFor keeps retrying while it is
        // disabled.
        fun button() = confirm.findViewById<View>(R.id.v_accept)?.takeIf { it.isShown && it.isClickable }
        trip.click { button() }

        // The backend's message, with the popup's button; the pick-up is not completed and the button takes another try.
        val prompt = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { "Media service unavailable" in JobStart.texts(it.dialog?.window?.decorView) }?.dialog?.window?.decorView }
        assertTrue(JobStart.texts(prompt).toString(), "Got it" in JobStart.texts(prompt))
        // Read inside synchronized(backend), like the test's other reads of the order.
        assertEquals("ARRIVED", synchronized(backend) { order.points[0]["status"] })
        // The button becoming shown and clickable again shows that another try is possible.
        waitFor { button() }
        assertTrue(trip.shown<ConfirmReceiveFragment>() != null)
    }
}
