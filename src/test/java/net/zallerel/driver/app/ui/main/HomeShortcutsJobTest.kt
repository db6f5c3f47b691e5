package net.zallerel.driver.app.ui.main

import android.Manifest
import app.ui.parking.SupportMapDeepLinkHandler
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionViewItem
import net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryFragment
import net.zallerel.driver.app.ui.parking.ParkingActivity
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home: a signed-in offline driver's main screen shows the shortcut grid the remote config lists (under their
 * translated titles) and the status card's offline text; a shortcut opens its screen (the parking map, the order
 * history).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HomeShortcutsJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun homeShowsShortcutsAndStatus() {
        backend.translations.values.forEach {
            it += mapOf("home_wallet_btn" to "Wallet", "home_history_btn" to "History", "home_parking_btn" to "Parking",
                "home_offline_des" to "You are offline")
        }
        // The operator adds the parking map to the grid: the support-map link.
        backend.homeShortcuts += mapOf("url_key" to "parking", "url" to SupportMapDeepLinkHandler().deepLink, "title" to "home_parking_btn", "iconUrl" to "")
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.view }
        val grid = waitFor { home.findViewById<RecyclerView>(R.id.recycler_view).takeIf { texts(it).containsAll(listOf("Wallet", "History", "Parking")) } }
        waitFor { texts(home).takeIf { "You are offline" in it } }
        fun shortcut(title: String) = grid.findViewHolderForAdapterPosition(
            (grid.adapter as MultiAdapter).currentList.indexOfFirst { (it as? MainOptionViewItem)?.text == title })!!.itemView

        // A shortcut opens its link: Parking's (the support-map link) the parking map, History's the order history screen.
        JobStart.click(shortcut("Parking"))
        started(ParkingActivity::class.java)
        JobStart.click(shortcut("History"))
        waitFor { find<OrderHistoryFragment>(main.supportFragmentManager)?.view }
    }
}
