/*
 * Tests the on-road (street order) entry of the setting screen. A driver is signed in with
 * services enabled and available, location is granted, and the main screen opens. A location fix
 * is pushed into LocationLiveData, and the settings link is sent. The test polls the setting list
 * for the row whose id is the on-road trip link and which shows the translated label, then taps
 * it. It finishes when TripRoadFragment shows a "Taxi" entry in its list.
 */
package app.ui.triproad

import android.Manifest
import android.location.Location
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.map.location.LocationLiveData
import app.navigation2.SettingsDeepLink
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.services
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On-road trip: a taxi driver opens the street-order screen from the setting screen's entry, whose link
 * (OnRoadTripDeepLink) opens it on the main screen; it lists the services the backend offers where he stands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OnRoadTripJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun settingEntryOpensTheStreetOrderScreen() {
        backend.translations.values.forEach { it += mapOf("setting_waveorder_text" to "Street order") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The same services list is set as both enabled and available.
        driver.setting["services"] = mapOf("enable" to services, "available" to services)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val fm = main.supportFragmentManager
        // The fix is set before the screen opens, so the road screen has a position for its
        // services lookup.
        LocationLiveData.locationLiveData.value = LocationResult2(Location("fused").apply { latitude = 10.7725; longitude = 106.6980 },
            LocationResult2.LocationStatus.NEW)

        sendDeeplink(SettingsDeepLink().deepLink, null)
        // The entry is shown to drivers of other vehicles than bikes and sends the on-road trip link.
        JobStart.click(waitFor {
            val rows = find<SettingFragment>(fm)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            // The index stays at -1 while the adapter or its list is not ready; no holder exists
            // at -1, so the poll retries.
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? MoreViewItem)?.id == OnRoadTripDeepLink().deepLink } ?: -1
            // The row must also be bound with its translated text, not just present, before it is
            // tapped.
            rows?.findViewHolderForAdapterPosition(index)?.itemView?.takeIf { "Street order" in texts(it) }
        })

        // The road screen counts as loaded only once "Taxi" appears somewhere in its views.
        val road = waitFor { find<TripRoadFragment>(fm)?.view?.takeIf { "Taxi" in texts(it) } }
        val list = road.findViewById<ViewGroup>(R.id.recycler_view)
        // Checks that one list row itself, not just another part of the screen, carries "Taxi".
        assertEquals(true, (0 until list.childCount).any { "Taxi" in texts(list.getChildAt(it)) })
    }
}
