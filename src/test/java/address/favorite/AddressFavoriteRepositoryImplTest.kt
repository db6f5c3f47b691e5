/*
 * Runs the favorite repository against an in-memory Room database under Robolectric. It saves
 * three favorites out of order, checks the order of the list it reads back, deletes one, then
 * updates another and checks what the list still holds.
 */
package address.favorite

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.entity.AddressFavorite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressFavoriteRepositoryImplTest {
    @Test
    fun storesFavoritesMostUsedFirstAndRemovesThem() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = AddressFavoriteRepositoryImpl(db.getPrimaryDao())
        val home = AddressFavorite("home", "10.7,106.6", "Home", 1L, 3)
        val older = AddressFavorite("old", "10.8,106.7", "Old office", 2L, 1)
        val newer = AddressFavorite("new", "10.9,106.8", "New office", 3L, 1)
        listOf(older, home, newer).forEach { repository.saveFavorite(it) }

        // home comes first with a count of 3. new and old tie at 1, and new, whose fourth argument
        // 3L exceeds old's 2L, comes before it.
        assertEquals(listOf("home", "new", "old"), repository.getFavorites().map { it.placeId })
        // The key passed is newer's second constructor value, not its place id, and the call
        // returns the removed entry.
        assertEquals(newer, repository.deleteFavoriteById("10.9,106.8"))

        // After updateFavorite(home), home no longer appears in getFavorites, which leaves only
        // the two offices.
        repository.updateFavorite(home)
        assertEquals(listOf("new", "old"), repository.getFavorites().map { it.placeId })
        db.close()
    }
}
