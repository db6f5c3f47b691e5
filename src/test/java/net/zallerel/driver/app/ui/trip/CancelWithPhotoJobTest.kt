package net.zallerel.driver.app.ui.trip

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.trip.items.PermissionConstants
import java.io.File
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A delivery's customer does not show up: the driver cancels with the reason that asks for a photo, photographs the
 * pick-up on the photo screen, and the point is reported failed with that reason, which cancels the delivery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CancelWithPhotoJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverCancelsADeliveryWithAPhoto() {
        backend.translations.values.forEach { it["routedetail_fail_btn"] = "Cancel trip" }
        val (_, order) = JobStart.onTrip(backend, serviceType = "EXPRESS-ONDEMAND", *PermissionConstants.CAMERA_PERMISSIONS, *PermissionConstants.STORAGE_PERMISSIONS)

        val trip = TripScreen(backend)
        JobStart.click(trip.cancelAction())
        // "Customer did not show up" (the first reason) asks for a photo.
        val cancel = waitFor { trip.shown<CancelTripFragment>()?.view }
        val reasons = cancel.findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { reasons.getChildAt(0)?.takeIf(JobStart::tappable) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { cancel.findViewById<View>(R.id.v_accept)?.takeIf { it.isEnabled } })

        // The photo screen opens instead of cancelling at once; its camera slot takes the picture.
        val photos = waitFor { trip.shown<SelectImageFragment>() }
        val list = waitFor { photos.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor {
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOfOrNull { it as? RecyclerView ?: it.findViewById(R.id.recycler_view) }
            row?.getChildAt(0)
        })
        val shot = waitFor { generateSequence { shadowOf(trip.activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        File(photos.currentPhotoPath!!).outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(trip.activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JobStart.click(waitFor { photos.binding?.headerInclude?.acceptView?.takeIf { it.isShown && it.isEnabled } })

        // The pick-up is reported failed with the reason and the photo's link, which cancels the delivery.
        waitFor { synchronized(backend) { order.status == "CANCELLED" }.takeIf { it } }
        assertEquals("FAILED", order.points[0]["status"])
        assertEquals(1.0, (order.points[0]["fail_code"] as Number).toDouble(), 0.0)
        val links = (order.points[0]["proof_of_work"] as Map<*, *>).values.flatMap { it as List<*> }
        assertEquals(1, links.size)
        waitFor { trip.activity.isFinishing.takeIf { it } }
    }
}
