/*
 * Holds the logout confirmation popup's state. screenInfo combines four localized strings from
 * textMap with a loading flag taken from loadingState. Missing keys fall back to empty strings,
 * and nothing is written while textMap has no value.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.mergeLiveDataVariant
import app.usecase.LogoutUseCase

class LogoutConfirmViewModel(
    val logoutUseCase: LogoutUseCase,
) : BaseViewModel() {

    data class ScreenInfo(
        val title: String,
        val value: String,
        val negative: String,
        val positive: String,
        val isLoading: Boolean
    )

    val loadingState = MediatorLiveData<Resource<Boolean>>()

    val screenInfo = mergeLiveDataVariant(loadingState, textMap) {
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        this.value = ScreenInfo(
            title = textMap["account_logoutpopup_title"] ?: "",
            value = textMap["account_logoutpopup_des"] ?: "",
            negative = textMap["account_deletepopupcancel_btn"] ?: "",
            positive = textMap["account_logout_btn"] ?: "",
            isLoading = loadingState.value is Resource.Loading
        )
    }

}
