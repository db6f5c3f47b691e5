/*
 * Decides whether a face check-in should be offered. The decision, needCheckInFace, is merged from
 * two live data sources: the stored enroll vector, and face verification results from the async
 * use case. The init block collects both the results and the decision in viewModelScope for the
 * view model's lifetime. The refresh method runs the plain use case on the IO dispatcher.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import analytics.tracking.AnalyticsLogger
import android.os.Build
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import checkin.needsCheckIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse
import app.prefs2.AppPreferences
import app.core.queue.Resource
import app.core.queue.successOrNull as resultOrNull
import verification.GetFaceVerificationAsyncUseCase
import usecase.GetFaceVerificationUseCase
import app.ui4.JsonHelpers
import app.ui4.launchLiveData
import app.ui4.exceptionHandler as loadingCoroutineExceptionHandler
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual as updateIfNotEqual
import app.base.viewmodel.BaseViewModel

class MainFaceIdViewModel(
    private val sharedPrefs: AppPreferences,
    private val getFaceVerificationUseCase: GetFaceVerificationUseCase,
    private val getFaceVerificationAsyncUseCase: GetFaceVerificationAsyncUseCase,
) : BaseViewModel() {

    val enrollVector = launchLiveData<String> {
        sharedPrefs.vectorPreference.collect { postValue(it) }
    }

    val faceInfoState = launchLiveData<Resource<FaceVerificationResponse>> {
        getFaceVerificationAsyncUseCase(true).collect { postValue(it) }
    }

    /**
     * Only a success with non-null data produces a value. Example: a non-blank vector,
     * needsCheckIn true and API 26 or later give CheckInFace(true), while a blank vector gives
     * CheckInFace(false).
     */
    val needCheckInFace = mergeLiveData<CheckInFace>(enrollVector, faceInfoState) {
        faceInfoState.value?.resultOrNull()?.data?.let { faceInfo ->
            val enrollVector = enrollVector.value
            val card = faceInfo.needsCheckIn()
            val actionCheckIn = !enrollVector.isNullOrBlank()
                    && card && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

            updateIfNotEqual(CheckInFace(actionCheckIn))
            // A failed serialization is logged as an empty string. The event is sent each time
            // data is present, even if the decision is unchanged.
            val dataAnalytics =
                runCatching { JsonHelpers.toJson2(FaceVerificationResponse::class.java, faceInfo) }
                    .getOrNull().orEmpty()
            AnalyticsLogger.logAnalytics("CheckIn-Face", "data" to dataAnalytics)
        }
    }

    init {
        // Keep both sources observed for the whole lifetime of the view model
        faceInfoState.asFlow().launchIn(viewModelScope)
        needCheckInFace.asFlow().launchIn(viewModelScope)
    }

    fun refresh() {
        // The use case's return value is discarded here.
        viewModelScope.launch(loadingCoroutineExceptionHandler + Dispatchers.IO) {
            getFaceVerificationUseCase()
        }
    }

    data class CheckInFace(val actionCheckIn: Boolean)
}
