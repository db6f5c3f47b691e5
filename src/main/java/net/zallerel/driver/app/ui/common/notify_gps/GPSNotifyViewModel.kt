/*
 * Turns the stream of translated strings into one ScreenInfo for the GPS prompt. languageLive
 * collects the language map, and screenInfoLive rebuilds the title, caption and action from three
 * keys whenever that map changes.
 */
package net.zallerel.driver.app.ui.common.notify_gps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import language.LanguageAsyncUseCase
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

class GPSNotifyViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
) : ViewModel() {

    /* ---------- Language ---------- */
    private val languageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase
            .execute()
            .collect(LanguageCollector(this))
    }

    data class ScreenInfo(
        val title: String,
        val caption: String,
        val action: String
    )


    val screenInfoLive: MutableLiveData<ScreenInfo> =
        mergeLiveData(languageLive) {
            /**
             * Until the first map arrives there is nothing to show, so no value is set. Once a map
             * exists, any missing key gives empty text through orEmpty.
             */
            val lang = languageLive.value ?: return@mergeLiveData
            ScreenInfo(
                title = lang["permission_GPS_title"].orEmpty(),
                caption = lang["permission_GPS_des"].orEmpty(),
                action = lang["permission_opensetting_btn"].orEmpty()
            ).let { setIfNotEqual(it) }
        }
}
