package app.valdevik.reject

import app.core.queue.Resource
import app.request.NetworkUtils
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem
import kotlin.coroutines.cancellation.CancellationException

suspend fun rejectGodEyeAction(viewModel: EyeRejectViewModel, requestId: String) {
    // Returns without touching the loading state when there is no list or no selected reason.
    val currentList = viewModel.viewItemListDisplay.value ?: return

    val selectedItem = currentList.filterIsInstance<CancelTripViewItem>()
        .firstOrNull { it.isSelected }
        ?: return

    viewModel.buttonInfoLoading.postValue(Resource.Loading)

    // Success is set only if rejectGodEye returns normally. Any throw other than cancellation ends
    // as Resource.Error with the unwrapped error; cancellation is passed on to the caller.
    val result = runCatching {
        viewModel.rejectUseCase.repository.rejectGodEye(requestId, selectedItem.text)
        viewModel.buttonInfoLoading.postValue(Resource.Success(true))
    }

    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        viewModel.buttonInfoLoading.postValue(Resource.Error(NetworkUtils.unwrapError(it)))
    }
}

/** Sends the selected reject reason for the warning [requestId], as the reject screen calls it. */
suspend fun EyeRejectViewModel.sendEyeLogging(requestId: String) = rejectGodEyeAction(this, requestId)
