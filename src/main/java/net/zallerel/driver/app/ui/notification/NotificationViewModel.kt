package net.zallerel.driver.app.ui.notification

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import language.LanguageAsyncUseCase
import app.base.viewmodel.BaseViewModel

class NotificationViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase
) : BaseViewModel() {

    // Builds the language map flow from the repository and pushes every value into this live data
    val languageMapLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        // Each map emitted by the language flow is pushed into the live data, for as long as it is
        // collected.
        languageAsyncUseCase.execute().collect {
            setIfNotEqual(it)
        }
    }

    /**
     * Returns the same object as languageMapLive, so text lookups and observers share one source.
     */
    override val textMap: MutableLiveData<Map<String, String>>
        get() = languageMapLive

}
