/*
 * Serves the screen's text map from the language use case and relays values set on idEvent into
 * idEventLive. Both are built from helper LiveData builders. The init block collects idEventLive
 * in viewModelScope, so the relay keeps running for as long as the view model lives.
 */
package net.zallerel.driver.app.ui.webview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import language.LanguageAsyncUseCase
import kotlinx.coroutines.flow.launchIn
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.base.viewmodel.BaseViewModel

class WebViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
) : BaseViewModel() {

    override val textMap get() = listLanguageLive

    /**
     * Each map the use case emits is stored only when it differs from the current value, which
     * avoids redundant observer updates.
     */
    private val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute()
            .collect {
                this.setIfNotEqual(it)
            }
    }

    val idEvent: MediatorLiveData<String> = MediatorLiveData()

    /**
     * This re-emits idEvent's value when it is non-null and different, so setting the same id
     * twice notifies observers once.
     */
    val idEventLive: MediatorLiveData<String> =
        mergeLiveData(idEvent) {
            idEvent.value?.let {
                this.setIfNotEqual(it)
            }
        }

    init {
        // Keeps idEventLive collected for as long as the view model lives
        idEventLive.asFlow().launchIn(viewModelScope)
    }
}
