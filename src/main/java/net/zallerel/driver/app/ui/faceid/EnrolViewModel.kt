/*
 * Holds the state of a face enrolment screen: translated text, whether a face check-in is needed,
 * the face ID config and the outcome of submitting a face score. Each of the first three is a
 * LiveData built with launchLiveData that collects one flow and passes its values on.
 * updateFaceScore starts the enrolment coroutine, which writes resultState, and enrollResult is
 * derived from it.
 */
package net.zallerel.driver.app.ui.faceid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import checkin.needsCheckIn
import app.config.usecase.CheckCountryUseCase
import app.common.AppException
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.setIfChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.model.FaceIDConfig
import app.faceid.coroutine.updateEnrollCoroutine
import app.prefs2.AppPreferences
import app.core.queue.Resource
import verification.GetFaceVerificationAsyncUseCase
import verification.SessionStore

class EnrolViewModel(
    val authSharedPrefs: AppPreferences,
    val sessionStore: SessionStore,
    private val languageAsyncUseCase: LanguageAsyncUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getFaceVerificationAsyncUseCase: GetFaceVerificationAsyncUseCase
) : BaseViewModel() {

    val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase().collect { languages ->
            setIfChanged(languages)
        }
    }

    /**
     * Returns the same object as listLanguageLive, so the base class reads the same translations
     * without a second flow being collected.
     */
    override val textMap: MutableLiveData<Map<String, String>>
        get() = listLanguageLive

    val needCheckInFaceSource = MutableLiveData<Boolean>()

    /**
     * Success emissions set the value from needsCheckIn; errors other than the coded AppException,
     * and any other Resource state, leave it untouched, so it stays null if no success comes
     * first.
     */
    val needCheckInFace: MutableLiveData<Boolean> = launchLiveData {
        getFaceVerificationAsyncUseCase.repository.observeFaceVerification(false)
            .collect { resultFace ->
                when (resultFace) {
                    is Resource.Success -> {
                        setIfChanged(resultFace.data.needsCheckIn())
                    }
                    is Resource.Error -> {
                        // Error code 400002 also means a check-in is needed
                        if (resultFace.throwable is AppException) {
                            if ((resultFace.throwable as AppException).code == "400002") {
                                setIfChanged(true)
                            }
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Loading and Error values both map to false in enrollResult.
     */
    val resultState = MutableLiveData<Resource<String>>()

    /** True once the server has taken the enrolment's face result; the screen then shows it. */
    val enrollResult: LiveData<Boolean> = resultState.map { it is Resource.Success }

    val faceIDConfigState: MutableLiveData<Resource<FaceIDConfig>> = launchLiveData {
        // Set before the config flow is collected, so observers see Loading before the first
        // result; every later Resource, errors included, replaces it.
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("face_id_config"),
            FaceIDConfig::class.java
        ).collect { it ->
            value = it
        }
    }

    fun updateFaceScore(image: String, similarityScore: Float) {
        // The enrolment sets resultState itself (setValue), so it runs on the main thread.
        viewModelScope.launch(exceptionHandler) {
            updateEnrollCoroutine(this@EnrolViewModel, image, similarityScore)
        }
    }

}
