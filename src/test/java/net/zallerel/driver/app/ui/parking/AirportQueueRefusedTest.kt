package net.zallerel.driver.app.ui.parking

import net.zallerel.driver.app.JobStart
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A driver outside a pickup area is refused its queue: the screen stays and shows the queue service's reason. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AirportQueueRefusedTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun joiningFromOutsideTheAreaShowsTheRefusal() {
        // The driver waits in the T2 area and asks for the T1 queue.
        val parking = openParkingAt(backend, 10.8170, 106.6600, displayContext = true).second // the refusal popup sizes itself from the display
        val list = parking.findViewById<RecyclerView>(R.id.recycler_view)
        pullUp(parking)
        JobStart.click(row(list, "Tan Son Nhat T1"))
        JobStart.click(waitFor { row(list, "Tan Son Nhat T1").findViewById<View>(R.id.frame_action).takeIf { it.visibility == View.VISIBLE } })
        waitFor { parking.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull()?.dialog?.window?.decorView
            ?.takeIf { "You are not in the pickup area of Tan Son Nhat T1" in texts(it) } }
        assertEquals(false, parking.isFinishing)
        assertEquals(emptyList<String>(), queues.queues.first().drivers)
    }
}
