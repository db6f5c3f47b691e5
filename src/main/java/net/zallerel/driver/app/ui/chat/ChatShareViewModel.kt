/*
 * Holds the chat screen's shared state. This is the strings map loaded through the language use
 * case, and the reachability results that ChatActivity posts after each probe. The results are
 * exposed again through a derived LiveData.
 */
package net.zallerel.driver.app.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.prefs2.AppPreferences
import language.LanguageUseCase
import app.base.viewmodel.BaseViewModel

@HiltViewModel
class ChatShareViewModel @Inject constructor(
    private val languageAsyncUseCase: LanguageUseCase,
    private val authSharedPrefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    override val textMap: MutableLiveData<Map<String, String>>
        get() = listLanguageLive
    /**
     * Each map the use case emits is forwarded through LiveDataCollector into this LiveData.
     */
    private val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute()
            .collect(LiveDataCollector(this))
    }

    /** The screen's strings map, as the chat screen and its callbacks name it. */
    @JvmField val languageLive: LiveData<Map<String, String>> = listLanguageLive

    val internetConnectedLive = MutableLiveData<Boolean>()
    /**
     * Until the activity posts its first result, the source is null and the lambda returns without
     * setting anything.
     */
    val isInternetConnectedLive = mergeLiveData(internetConnectedLive) {
        setIfNotEqual(internetConnectedLive.value ?: return@mergeLiveData)
    }

    /** Whether the internet is reachable, each change once (see [isInternetConnectedLive]). */
    val internetConnectedSource: LiveData<Boolean> get() = isInternetConnectedLive
}
