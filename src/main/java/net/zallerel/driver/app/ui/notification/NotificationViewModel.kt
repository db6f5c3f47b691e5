package net.zallerel.driver.app.ui.notification

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import coroutines.asFlow
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import flowbinding.bindFlow
import flowops.FlowOperator
import flowsetup.prepareFlow
import language.LanguageAsyncUseCase
import language.LanguageMapFlow
import app.base.viewmodel.BaseViewModel

class NotificationViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase
) : BaseViewModel() {

    // Builds the language map flow from the repository and pushes every value into this live data
    val languageMapLive: MediatorLiveData<Map<String, String>?> = launchLiveData {
        val source = bindFlow(
            null,
            languageAsyncUseCase,
            prepareFlow(null, languageAsyncUseCase, asFlow(languageAsyncUseCase.repository.getLanguageMap()))
        )
        // Each map emitted by the language flow is pushed into the live data, for as long as it is
        // collected.
        FlowOperator(LanguageMapFlow(source), 1).collect {
            setIfNotEqual(it)
        }
    }

    /**
     * Returns the same object as languageMapLive, so text lookups and observers share one source.
     */
    override fun getTextMap(): MutableLiveData<Map<String, String>?> {
        return languageMapLive
    }

}
