package net.zallerel.driver.app.ui.parking

import net.zallerel.driver.app.JobStart
import android.view.View
import android.widget.EditText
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

/**
 * On the parking map's airport tab the driver types a name in the search field: only the pickup areas whose name holds it
 * stay listed and the close icon shows; the close icon empties the field and every area is listed again.
 * (Rows are counted: AirportPickupAreaItem compares rows by their selection flag alone, so a kept row may keep its old text.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ParkingSearchJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun driverSearchesPickupAreasByName() {
        val (_, parking) = openParkingAt(backend, 10.8141, 106.6651)
        val list = parking.findViewById<RecyclerView>(R.id.recycler_view)
        val close = parking.findViewById<View>(R.id.iv_close)
        row(list, "Tan Son Nhat T2")
        assertEquals(2, list.childCount)

        parking.findViewById<EditText>(R.id.edt_search).setText("t2")
        waitFor { list.childCount.takeIf { it == 1 } }
        assertEquals(listOf("Tan Son Nhat T2"), texts(list).filter { it.startsWith("Tan Son Nhat") })
        assertEquals(View.VISIBLE, close.visibility)

        JobStart.click(close)
        waitFor { list.childCount.takeIf { it == 2 } }
        assertEquals(View.GONE, close.visibility)
    }
}
