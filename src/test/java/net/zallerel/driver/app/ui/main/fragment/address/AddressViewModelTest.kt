/*
 * Checks that AddressViewModel lists a stored favourite ahead of the backend's places for a query.
 * The favourite is saved twice through FavoritesUseCase into an in-memory Room database. The model
 * then gets a location and the query "Airport". Its LiveData list is polled, pumping the main
 * looper between reads, until two address rows appear. The backend and database are fields, so
 * each test instance builds its own, and both are closed after the test.
 */
package net.zallerel.driver.app.ui.main.fragment.address

import account.repository.async.AccountRepository
import address.favorite.AddressFavoriteRepositoryImpl
import android.location.Location
import android.os.Looper
import androidx.room.Room
import app.place.PlaceSaveUseCase
import app.place2.PlaceRepository2
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import favorites.FavoritesUseCase
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressViewItem
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.place.PlaceApi
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.entity.AddressFavorite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import setting.SettingDetailUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressViewModelTest {
    private val backend = Backend().start()
    /**
     * Robolectric runs the test on the main thread, so Room would reject the DAO calls made here
     * without allowMainThreadQueries.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        backend.close()
    }

    @Test
    fun savedFavouriteComesFirstThenTheBackendsPlacesForTheQuery() {
        val favorites = FavoritesUseCase(AddressFavoriteRepositoryImpl(db.getPrimaryDao()))
        val home = AddressFavorite("P9", "10.77,106.70", "Home street, District 1", 1L, 1)
        // Choosing the same place again counts another use instead of adding a second row.
        runBlocking { repeat(2) { favorites.addOrUpdateFavorite(home.copy()) } }
        // One entry with usageCount 2 shows that the second add updated the first row rather than
        // inserting another.
        assertEquals(listOf(2), favorites.repository.getFavorites().map { it.usageCount })

        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val model = AddressViewModel(PlaceSaveUseCase(PlaceRepository2(backend.api(PlaceApi::class.java))),
            SettingDetailUseCase(AccountRepository(backend.api(AccountApi::class.java), prefs)), favorites)
        // A no-op observer keeps viewItemList active, since a derived LiveData computes nothing
        // without an observer.
        model.viewItemList.observeForever { }
        model.location.value = Location("test").apply { latitude = 10.77; longitude = 106.70 }
        model.queryInput.value = "Airport"

        var titles: List<String>? = null
        // There are up to 300 rounds. Each advances the main looper 50 ms and sleeps 20 ms of real
        // time so background requests can finish. The loop stops early once two address rows
        // appear.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Other item types in the list are dropped, so only address rows count toward the two.
            titles = model.viewItemList.value?.filterIsInstance<AddressViewItem>()?.map { it.addressTitleText }
            if (titles?.size == 2) break
            Thread.sleep(20)
        }
        // The favourite's row shows "Home street", the part of its address before the comma, and
        // comes ahead of the backend's result.
        assertEquals(listOf("Home street", "Truong Son"), titles)
    }
}
