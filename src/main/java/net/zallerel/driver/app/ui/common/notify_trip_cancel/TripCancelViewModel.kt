package net.zallerel.driver.app.ui.common.notify_trip_cancel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import language.LanguageAsyncUseCase

/** The popup shown when the customer or the operator cancels the driver's trip. */
class TripCancelViewModel(private val languageAsyncUseCase: LanguageAsyncUseCase) : BaseViewModel() {

    data class ScreenInfo(@JvmField val title: String, @JvmField val message: String, @JvmField val action: String)

    private val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase().collect { setIfNotEqual(it) }
    }

    override val textMap: MutableLiveData<Map<String, String>> get() = listLanguageLive

    /** Nothing is shown until the texts have arrived; a missing key shows as an empty string. */
    val uiVisibleLive: MediatorLiveData<ScreenInfo> = mergeLiveData(listLanguageLive) {
        val texts = listLanguageLive.value ?: return@mergeLiveData
        setIfNotEqual(
            ScreenInfo(
                title = texts["popup_tripcancel_title"].orEmpty(),
                message = texts["popup_tripcancel_des"].orEmpty(),
                action = texts["popup_tripcancel_btn"].orEmpty(),
            )
        )
    }
}
