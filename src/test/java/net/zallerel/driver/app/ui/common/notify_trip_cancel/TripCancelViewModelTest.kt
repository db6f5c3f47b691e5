package net.zallerel.driver.app.ui.common.notify_trip_cancel

import android.os.Looper
import androidx.room.Room
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import kotlinx.coroutines.runBlocking
import language.LanguageAsyncUseCase
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.entity.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripCancelViewModelTest {

    private fun TripCancelViewModel.awaitTitle(title: String): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (uiVisibleLive.value?.title == title) return title
            Thread.sleep(50)
        }
        return uiVisibleLive.value?.title
    }

    @Test
    fun popupShowsTheStoredTextsOfTheDriversLanguage() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val texts = db.getSecondaryDao()
        runBlocking {
            texts.replaceLanguages(arrayListOf(Language("popup_tripcancel_title", "en", "Trip cancelled", "popup", 1)), "en")
            texts.replaceLanguages(arrayListOf(Language("popup_tripcancel_title", "vi", "Chuyến đã bị hủy", "popup", 1)), "vi")
        }
        val prefs = SharedPrefsAppPreferences(PrefsStore(context))
        prefs.language = "en"
        val model = TripCancelViewModel(LanguageAsyncUseCase(texts, prefs))
        model.uiVisibleLive.observeForever {}

        assertEquals("Trip cancelled", model.awaitTitle("Trip cancelled"))
        prefs.language = "vi"
        assertEquals("Chuyến đã bị hủy", model.awaitTitle("Chuyến đã bị hủy"))
        db.close()
    }
}
