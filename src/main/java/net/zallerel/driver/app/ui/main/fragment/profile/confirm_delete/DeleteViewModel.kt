/*
 * Builds the delete-account screen's display state. It produces a header string and an InfoScreen,
 * combining localized texts looked up by key in textMap with whether loadingState currently holds
 * Resource.Loading. Both lambdas write nothing while textMap has no value.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.usecase.ClearAuthUseCase

class DeleteViewModel(
    val deleteUseCase: ClearAuthUseCase,
) : BaseViewModel() {

    data class InfoScreen(
        val titleDelete: String,
        val requiresConfirm: String,
        val description: String,
        val hideConfirm: String,
        val textButtonCancel: String,
        val textButtonConfirm: String,
        val isLoading: Boolean
    )

    /**
     * Its current value is read when an InfoScreen is built. A null value, or any Resource other
     * than Loading, yields isLoading = false.
     */
    val loadingState = MediatorLiveData<Resource<Boolean>>()

    val titleInfo = mergeLiveData(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        /**
         * A missing key gives an empty title rather than null.
         */
        value = textMap["deleteaccount_header"] ?: ""
    }

    val infoScreen = mergeLiveDataVariant(textMap, loadingState) {
        // Returning here writes no InfoScreen, so a loading flag is never shown without its texts.
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        value = InfoScreen(
            titleDelete = textMap["deleteaccount_requestfront_text"] ?: "",
            requiresConfirm = textMap["deleteaccount_keyword_text"] ?: "",
            description = textMap["deleteaccount_requestback_text"] ?: "",
            hideConfirm = textMap["deleteaccount_input_pld"] ?: "",
            textButtonCancel = textMap["deleteaccount_cancel_btn"] ?: "",
            textButtonConfirm = textMap["deleteaccount_confirm_btn"] ?: "",
            isLoading = loadingState.value is Resource.Loading
        )
    }

}
