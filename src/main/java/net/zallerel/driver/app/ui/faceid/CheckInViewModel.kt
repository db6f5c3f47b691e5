package net.zallerel.driver.app.ui.faceid

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.usecase.TripUseCase
import app.base.viewmodel.BaseViewModel
import app.config.usecase.GetConfigAsyncUseCase
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.model.FaceIDConfig

/** The face check-in screen (CheckingActivity): the face config, its texts and the check-in result. */
class CheckInViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
    private val tripUseCase: TripUseCase,
    private val getConfigAsyncUseCase: GetConfigAsyncUseCase,
) : BaseViewModel() {

    @Suppress("UNCHECKED_CAST")
    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect(SettingsMapCollector<Unit>(this as MutableLiveData<Map<String?, String?>?>) as FlowCollector<Map<String, String>>)
    }

    override val textMap: MutableLiveData<Map<String, String>>
        get() = listLanguageLive

    /** The match thresholds; CheckingActivity reads them once when it starts. */
    @Suppress("UNCHECKED_CAST")
    val faceConfig: MutableLiveData<Resource<FaceIDConfig>> = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(GetConfigAsyncUseCase.Params("face_id_config", query = true), FaceIDConfig::class.java)
            .collect(FaceConfigCollector<Unit>(this as MutableLiveData<Resource<FaceIDConfig?>>))
    }

    /** The local outcome that was sent: "SUCCESS" or "FAIL". */
    val checkResult = MutableLiveData<String>()

    /** The result of reporting the check-in to the backend. */
    val resultState = MutableLiveData<Resource<String>>()

    /** The liveness log of a check-in taken for a spoof. */
    val spoofFailedEvent = MutableLiveData<String?>()

    /** The frame and image name of a face that didn't match. */
    val checkinFailedEvent = MutableLiveData<Pair<Bitmap, String>?>()

    /** Sends the check-in outcome; [matchingRate] is the similarity score as text ("" when there is none). */
    fun sendCheckinResult(result: String, matchingRate: String) {
        checkResult.value = result
        resultState.value = Resource.Loading
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                tripUseCase.checkIn(result, matchingRate.toFloatOrNull() ?: 0f)
                resultState.postValue(Resource.Success("Done"))
            } catch (e: Throwable) {
                resultState.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
            }
        }
    }
}
