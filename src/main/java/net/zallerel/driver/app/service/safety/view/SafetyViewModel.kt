/*
 * Holds the language map for the safety screen: launchLiveData runs a block that collects the flow
 * from LanguageAsyncUseCase.execute and passes each emitted map to setIfNotEqual.
 */
package net.zallerel.driver.app.service.safety.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import usecase.LanguageAsyncUseCase

@HiltViewModel
class SafetyViewModel @Inject constructor(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
) : ViewModel() {

    val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect { setIfNotEqual(it) }
    }
}
