package net.zallerel.driver.app.ui.main

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import app.navigation2.SettingsDeepLink
import android.location.Location
import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressViewItem
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.AddressFavorite
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Favourite destination: a signed-in driver opens the favourite destination screen from the setting screen's entry, searches a place, picks it: it is saved among the favourites, the stand-in holds it turned on and the driver is back past the setting screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FavoriteDestinationJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverPicksAFavouriteDestination() {
        // The app was updated over the version 1 file an older one left: location_table has no usageCount yet.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("driver.db").apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `language` (`keyId` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, `screen` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`keyId`, `lang`))")
            it.execSQL("CREATE TABLE `location_table` (`placeId` TEXT NOT NULL, `latLng` TEXT NOT NULL, `address` TEXT NOT NULL, `timeAdd` INTEGER NOT NULL, PRIMARY KEY(`placeId`))")
            it.execSQL("INSERT INTO location_table VALUES (?, ?, ?, ?)", arrayOf("p1", "10.7,106.6", "Old street", 1L))
            it.version = 1
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val screen = openFavoriteDestination(main)
        val model = screen.viewModel
        JobStart.click(searchedPlace(screen))
        @Suppress("UNCHECKED_CAST")
        val fav = waitFor { (driver.setting["favorite_destination"] as Map<String, Any?>).takeIf { it["enable"] == true } }
        assertEquals(1, fav["used"])
        // The new one joins the favourite the older version kept.
        waitFor { runBlocking { model.favoritesUseCase.repository.getFavorites() }.takeIf { l -> l.size == 2 && l.any { (it as AddressFavorite).placeId == "p1" } } }
        // Saved, the setting screen the driver came from closes too.
        waitFor { Unit.takeIf { find<SettingFragment>(main.supportFragmentManager) == null } }
    }
}

/** Opens the favourite destination screen through the setting screen's entry, which sends the screen's link. */
internal fun openFavoriteDestination(main: MainActivity): AddressFragment {
    sendDeeplink(SettingsDeepLink().deepLink, null)
    JobStart.click(waitFor {
        val rows = find<SettingFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        val index = (rows?.adapter as? MultiAdapter)?.currentList
            ?.indexOfFirst { (it as? MoreViewItem)?.id == "sampledriver://favoriteDestination" } ?: -1
        rows?.findViewHolderForAdapterPosition(index)?.itemView
    })
    return waitFor { find<AddressFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
}

/** With the driver placed, the screen searches "Airport": the row of the place it finds (Truong Son). */
internal fun searchedPlace(screen: AddressFragment): View {
    // A fix from the location flow; MainActivity's LocationCollector hands it on to MainViewModel.locationState.
    LocationLiveData.locationLiveData.value = LocationResult2(Location("fused").apply { latitude = 10.77; longitude = 106.70 },
        LocationResult2.LocationStatus.NEW)
    waitFor { screen.mainViewModel.locationState.value }
    screen.requireView().findViewById<EditText>(R.id.edt_search).setText("Airport")
    return waitFor {
        val rows = screen.view?.findViewById<RecyclerView>(R.id.recycler_view)
        val index = (rows?.adapter as? MultiAdapter)?.currentList
            ?.indexOfFirst { (it as? AddressViewItem)?.addressTitleText == "Truong Son" } ?: -1
        rows?.findViewHolderForAdapterPosition(index)?.itemView
    }
}
