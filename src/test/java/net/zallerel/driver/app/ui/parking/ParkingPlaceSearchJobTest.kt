package net.zallerel.driver.app.ui.parking

import net.zallerel.driver.app.JobStart
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * On the parking map's parking tab the driver taps the search field: the sheet opens (its own back button shows, the
 * one over the map fades). The typed words are looked up at the maps service among the tab's places, each row named by
 * its address up to the first comma; the charging tab looks the same words up among charging stations. The sheet pulled
 * down leaves the field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ParkingPlaceSearchJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun driverSearchesPlacesOfTheOpenTab() {
        val (_, parking) = openParkingAt(backend, 10.8141, 106.6651)
        val tabs = parking.findViewById<RecyclerView>(R.id.recycler_view_tap)
        val list = parking.findViewById<RecyclerView>(R.id.recycler_view)
        val search = parking.findViewById<EditText>(R.id.edt_search)
        fun shown() = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        // The search waits 350 ms before it asks the maps service.
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        row(list, "Tan Son Nhat T2")
        JobStart.click(row(tabs, "Parking"))
        settle()
        row(list, "Tan Son Nhat Parking")

        JobStart.touch(search) // the first tap on a field focuses it (no click)
        val sheet = BottomSheetBehavior.from(parking.findViewById<View>(R.id.frame_body))
        waitFor { settle(); sheet.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
        assertEquals(1f to 0f, parking.findViewById<View>(R.id.iv_back).alpha to parking.findViewById<View>(R.id.iv_back_global).alpha)

        search.setText("Tan Binh")
        waitFor { settle(); shown().takeIf { "Hoang Van Thu" in it } }
        assertEquals(listOf("Truong Son", "Hoang Van Thu"), shown().filter { it in listOf("Truong Son", "Hoang Van Thu", "Cong Hoa") })

        JobStart.click(row(tabs, "Charging"))
        waitFor { settle(); shown().takeIf { "Cong Hoa" in it } }
        assertEquals(listOf("Cong Hoa"), shown().filter { it in listOf("Truong Son", "Hoang Van Thu", "Cong Hoa") })

        // The sheet pulled down leaves the field; the back button over the map shows again.
        sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        waitFor { settle(); search.hasFocus().takeIf { !it && sheet.state == BottomSheetBehavior.STATE_COLLAPSED } }
        assertEquals(1f, parking.findViewById<View>(R.id.iv_back_global).alpha)
    }
}
