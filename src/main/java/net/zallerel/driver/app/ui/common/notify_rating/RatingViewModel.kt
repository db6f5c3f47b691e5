package net.zallerel.driver.app.ui.common.notify_rating

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.rating.RatingUseCase
import app.ui4.launchLiveData
import app.ui4.setIfNotEqual
import language.LanguageAsyncUseCase

/** The rating sheet: its texts, and the result of sending a rating (app.rating.submitRating). */
class RatingViewModel(
    val ratingUseCase: RatingUseCase,
    private val languageAsyncUseCase: LanguageAsyncUseCase,
) : BaseViewModel() {

    val languageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect { setIfNotEqual(it) }
    }

    override val textMap: MutableLiveData<Map<String, String>>
        get() = languageLive

    val resultLive = MutableLiveData<Resource<Any>>()

    /** Work the sheet runs when it gets it (observed by RatingBottomSheetFragment). */
    val actionLive = MutableLiveData<() -> Unit>()
}
