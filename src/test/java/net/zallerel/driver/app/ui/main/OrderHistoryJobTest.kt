/*
 * Checks the order-history tabs against two seeded trips, one completed and one cancelled, each
 * with unique numbered addresses. The history is opened by its deep link. Tab lists are then found
 * by searching the whole fragment tree for OrderHistoryChildFragment and picking the list whose
 * texts contain a given address. The completed tab must not show the cancelled trip. Selecting the
 * second tab then shows the cancelled one, and clicking its first history row opens
 * TripDetailFragment with both of that trip's addresses. Animator durations are scaled to zero
 * after the main screen opens.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.ui.observers.OrderHistoryChildFragment
import com.google.android.material.tabs.TabLayout
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryFragment
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Order history: a signed-in driver with a completed and a cancelled trip opens the history by its deep link (the
 * left menu's entry sends it), sees the completed trip, switches to the cancelled tab and opens that trip's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OrderHistoryJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    /**
     * A getter, so JobStart.app is read on each use.
     */
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * This search is depth-first, with each fragment listed before those in its
     * childFragmentManager. Nested fragments such as the tab pages are reached only through that
     * recursion. It returns an empty list when nothing matches.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): List<T> =
        fm.fragments.flatMap { listOfNotNull(type.takeIf { t -> t.isInstance(it) }?.cast(it)) + find(it.childFragmentManager, type) }

    /**
     * Only the latitude and the address vary, and the longitude is always 106.7. For example,
     * point("2 Done End", 10.82) gives latitude 10.82 and longitude 106.7.
     */
    private fun point(address: String, lat: Double) = mapOf("latitude" to lat, "longitude" to 106.7, "address" to address)

    @Test
    fun driverBrowsesHistoryAndOpensCancelledTrip() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The completed trip, whose addresses carry the numbers 1 and 2.
        backend.finished(driver.phone, listOf(point("1 Done Start", 10.80), point("2 Done End", 10.82)))
        // The same call with cancelled = true seeds the trip that should appear only under the
        // cancelled tab.
        backend.finished(driver.phone, listOf(point("3 Cancel Start", 10.70), point("4 Cancel End", 10.72)), cancelled = true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        // Animations off, as for any UI test: the lists' item animations otherwise race their layout transitions.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)

        // The history screen is opened by its raw deep-link string.
        sendDeeplink("exampleapp://orderHistory", null)
        /** The shown list of the history tab whose texts hold [address]. */
        fun tab(address: String) = waitFor {
            // The lookup yields null until some tab's list is laid out and shows the given
            // address.
            find(main.supportFragmentManager, OrderHistoryChildFragment::class.java)
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }.firstOrNull { address in texts(it) }
        }
        // The completed tab comes up first, and the cancelled trip's address must not appear in
        // it, which shows that the tabs filter by status.
        assertFalse("3 Cancel Start" in texts(tab("1 Done Start")))
        // single() fails the test if no history screen is found, or more than one.
        val history = find(main.supportFragmentManager, OrderHistoryFragment::class.java).single()
        // Index 1 is the second tab, which holds the cancelled trips.
        history.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val rows = tab("3 Cancel Start")
        // The list can hold items of other types, so the first OrderHistoryViewItem is picked. If
        // there is none, the index is -1 and the !! below fails.
        val index = (rows.adapter as MultiAdapter).currentList.indexOfFirst { it is OrderHistoryViewItem }
        // The row must already have a bound view holder, or !! fails the test.
        JobStart.click(rows.findViewHolderForAdapterPosition(index)!!.itemView)
        // The detail screen counts as showing the cancelled trip only when both its start and end
        // addresses appear.
        waitFor { find(main.supportFragmentManager, TripDetailFragment::class.java).singleOrNull()?.view
            ?.let { texts(it) }?.takeIf { "3 Cancel Start" in it && "4 Cancel End" in it } }
    }
}
