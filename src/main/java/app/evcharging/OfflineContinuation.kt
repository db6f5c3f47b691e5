package app.evcharging

import app.core.queue.Resource
import app.request.unwrapError
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel
import net.zallerel.driver.base.entity.Setting
import kotlin.coroutines.cancellation.CancellationException

suspend fun OfflineContinuation(viewModel: EVChargingViewModel) {
    viewModel.offlineState.setValue(Resource.Loading)
    // Any failure from the OFFLINE request other than cancellation ends in an Error state and is not rethrown.
    try {
        viewModel.accountService.requestResult(Setting.Type.OFFLINE.name)
        // Success carries false once the request completes.
        viewModel.offlineState.setValue(Resource.Success(false))
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        viewModel.offlineState.setValue(Resource.Error(e.unwrapError()))
    }
}
