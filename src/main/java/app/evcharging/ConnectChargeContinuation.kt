package app.evcharging

import app.core.queue.Resource
import app.request.unwrapError
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel
import net.zallerel.driver.base.entity.Charge

suspend fun ConnectChargeContinuation(viewModel: EVChargingViewModel, chargeId: String) {
    viewModel.connectState.setValue(Resource.Loading)
    // Failures are reported through connectState as an unwrapped error and are never rethrown.
    try {
        viewModel.connectService.repository.getVehicle(chargeId)
        viewModel.connectState.setValue(Resource.Success(Unit))

        // Runs only after connect succeeds.
        viewModel.setStatus(Charge.Status.READY, true).join()
    } catch (e: Throwable) {
        viewModel.connectState.setValue(Resource.Error(e.unwrapError()))
    }
}
