package net.zallerel.driver.app.ui.trip

import android.graphics.Rect
import android.os.Looper
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import app.map.MapViewModel
import com.suke.widget.SwitchButton
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The trip screen's sheet: it peeks at its header (the order's short list) and the map keeps clear of it; opened, its
 * detail shows and the screen's header bar with its title, while the main button and the footer fade out; the detail's
 * stop-accept switch turns the driver's stop_accept on at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripSheetJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun sheetPeeksAtTheOrdersHeader() {
        backend.translations.values.forEach { it += mapOf("routedetail_header" to "Route detail") }
        val (driver, _) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        val fragment = trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().first()
        val binding = fragment.binding!!
        val sheet = binding.includeBottom
        val behavior = fragment.bottomSheetBehavior2!!
        val offset = (16 * trip.activity.resources.displayMetrics.density).toInt()
        // The lists fill, the header is measured (after 350 ms) and the sheet slides to its new peek height (350 ms).
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            behavior.peekHeight.takeIf { sheet.peekHeader.height > 0 && it == sheet.peekHeader.height + offset }
        }
        assertTrue(sheet.recyclerViewShort.childCount > 0)
        val padding = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            ViewModelProvider(trip.activity)[MapViewModel::class.java].padding.value
        }
        // The map keeps clear of the ride-road bar over it, of more than the sheet's peek and 16 dp of its sides.
        assertEquals(binding.includeRefresh.root.bottom, padding.top)
        assertEquals(offset, padding.left)
        assertTrue(padding.bottom > behavior.peekHeight)
        assertEquals(0f, sheet.root.translationY)
        assertEquals(0f, sheet.bottomContent.alpha)
        assertEquals(0f, binding.constraintLayout.alpha)

        JobStart.pullUp(behavior)
        assertEquals(1f, sheet.bottomContent.alpha)
        assertEquals(1f, binding.constraintLayout.alpha)
        assertEquals("Route detail", binding.tvSecond.text.toString())
        assertEquals(0f, binding.includeHeader.contentLayout.alpha)
        assertEquals(0f, binding.includeFooter.root.alpha)

        val stopAccept = waitFor {
            val rows = sheet.recyclerViewDetail
            val index = (rows.adapter as MultiAdapter).currentList.indexOfFirst { (it as? SwitchViewItem)?.id == "ID_STOP_ACCEPT" }
            rows.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<SwitchButton>(R.id.switch_button)
        }
        assertFalse(stopAccept.isChecked)
        // The driver scrolls the detail to the switch and turns it (it takes the touch itself).
        stopAccept.requestRectangleOnScreen(Rect(0, 0, stopAccept.width, stopAccept.height), true)
        JobStart.touch(stopAccept)
        assertTrue(stopAccept.isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch tells its listener when its animation ends
        waitFor { synchronized(backend) { driver.setting["stop_accept"] == true }.takeIf { it } }
    }
}
