package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.map.location.LocationLiveData
import app.navigation2.SettingsDeepLink
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressViewItem
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Favourite destination refused: the day's uses run out (on another phone) while the driver picks a place; the
 * backend refuses the pick and the home screen the pick returns to tells the driver why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class FavoriteDestinationRefusedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun refusedPickIsToldOnTheHomeScreen() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(SettingsDeepLink().deepLink, null)
        waitFor {
            val rows = find<SettingFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? MoreViewItem)?.id == "sampledriver://favoriteDestination" } ?: -1
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }.performClick()
        val screen = waitFor { find<AddressFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        LocationLiveData.locationLiveData.value = LocationResult2(Location("fused").apply { latitude = 10.77; longitude = 106.70 },
            LocationResult2.LocationStatus.NEW)
        waitFor { screen.mainViewModel.locationState.value }
        screen.requireView().findViewById<EditText>(R.id.edt_search).setText("Airport")
        val row = waitFor {
            val rows = screen.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList
                ?.indexOfFirst { (it as? AddressViewItem)?.addressTitleText == "Truong Son" } ?: -1
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }
        @Suppress("UNCHECKED_CAST")
        (driver.setting["favorite_destination"] as MutableMap<String, Any?>)["used"] = 2
        row.performClick()

        waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Favourite destination used up for today" } }
    }
}
