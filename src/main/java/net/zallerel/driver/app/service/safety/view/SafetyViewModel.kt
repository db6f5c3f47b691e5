package net.zallerel.driver.app.service.safety.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import filtering.LanguageFilterFlow
import flows.FlowSources
import javax.inject.Inject
import limit.LanguageResultFlow
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import mapping.LanguageTransformFlow
import usecase.LanguageAsyncUseCase
import usecase.LanguageMapFlow

@HiltViewModel
class SafetyViewModel @Inject constructor(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
) : ViewModel() {

    val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        // The repository's languages pass through the filter step and then the transform step,
        // each built with a null first argument.
        val languageMap = LanguageMapFlow(
            LanguageTransformFlow.create(
                null,
                languageAsyncUseCase,
                LanguageFilterFlow.create(
                    null,
                    languageAsyncUseCase,
                    FlowSources.wrap(languageAsyncUseCase.repository.languages()),
                ),
            ),
        )
        // Every map the result flow emits is passed to setIfNotEqual, which is what SafetyActivity
        // observes.
        LanguageResultFlow(languageMap, 1).collect { setIfNotEqual(it) }
    }
}
