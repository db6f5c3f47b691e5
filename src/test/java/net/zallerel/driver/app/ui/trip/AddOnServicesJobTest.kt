/*
 * A fake backend puts an express on-demand order on trip with three add-on groups, and the test
 * then drives the trip screen's bottom bar. The add-ons and the guide's text are set before the
 * screen opens, so its first load already carries them. The test polls until the rows are laid
 * out. After each tap it idles the main looper so the bar's movement has run before row offsets
 * are read.
 */
package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A delivery booked with add-on services: the trip screen's add-on bar lists them with the guide to tap them; a tap
 * stacks the bar and hides the guide, a second spreads the bar out again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AddOnServicesJobTest {
    /**
     * The app is pointed at this backend as soon as the test instance is built. JUnit makes a new
     * instance for each test method, so every test gets its own backend.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverSeesTheBookedAddOnsAndTogglesTheBar() {
        // The guide's text is written into every language table, so whichever one the app uses
        // shows this string.
        backend.translations.values.forEach { it["intrip_addoncollapse_text"] = "Tap to stack the services" }
        val (_, order) = JobStart.onTrip(backend, "EXPRESS-ONDEMAND")
        // The add-ons are assigned under the backend's lock, the same monitor the tests take when
        // they read order state.
        synchronized(backend) {
            order.addonGroups = listOf(
                mapOf("id" to 1, "name" to "INSURANCE", "display_name" to "Insurance", "icon_url" to ""),
                mapOf("id" to 2, "name" to "PRIORITY", "display_name" to "Priority", "icon_url" to ""),
                mapOf("id" to 3, "name" to "FRAGILE", "display_name" to "Fragile", "icon_url" to ""))
        }
        // The screen opens only after the add-ons are on the order, so its first load carries all
        // three.
        val trip = TripScreen(backend)
        val binding = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.binding }
        val bar = binding.includeBottomBar.recyclerView
        // Only children holding a tv_option view count as add-on rows, so any other child of the
        // bar is left out.
        fun rows() = (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_option) != null }
        waitFor { rows().takeIf { it.size == 3 } }
        // The order matches the list given to addonGroups.
        assertEquals(listOf("Insurance", "Priority", "Fragile"), rows().map { JobStart.texts(it).first() })
        val guide = binding.includeContent
        waitFor { guide.optionView.text.takeIf { it.isNotEmpty() } }
        assertEquals("Tap to stack the services", guide.optionView.text.toString())
        assertEquals(View.VISIBLE, guide.root.visibility)

        trip.click { rows().first() }
        waitFor { (guide.root.visibility == View.GONE).takeIf { it } }
        // One second of looper time lets the stacking run, so the first row has moved off its
        // resting offset of 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(0f, rows().first().translationY)

        trip.click { rows().last() } // the stack's top row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second tap spreads the bar, which brings the first row back to 0.
        assertEquals(0f, rows().first().translationY)
    }
}
