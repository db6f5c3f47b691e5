package app.valdevik.reject

import app.core.queue.Resource
import app.request.NetworkUtils
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem

suspend fun rejectGodEyeAction(viewModel: EyeRejectViewModel, requestId: String) {
    // Returns without touching the loading state when there is no list or no selected reason.
    val currentList = viewModel.viewItemListDisplay.value ?: return

    val selectedItem = currentList.filterIsInstance<CancelTripViewItem>()
        .firstOrNull { it.isSelected }
        ?: return

    viewModel.buttonInfoLoading.postValue(Resource.Loading)

    // Success is set only if rejectGodEye returns normally. Any throw ends as Resource.Error with
    // the unwrapped error.
    val result = runCatching {
        viewModel.rejectUseCase.repository.rejectGodEye(requestId, selectedItem.text)
        viewModel.buttonInfoLoading.postValue(Resource.Success(true))
    }

    result.exceptionOrNull()?.let {
        viewModel.buttonInfoLoading.postValue(Resource.Error(NetworkUtils.unwrapError(it)))
    }
}

/** Sends the selected reject reason for the warning [requestId], as the reject screen calls it. */
suspend fun EyeRejectViewModel.sendEyeLogging(requestId: String) = rejectGodEyeAction(this, requestId)
