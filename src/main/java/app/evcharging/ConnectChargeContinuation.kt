/*
 * Drives the connect step for a charge: it publishes Loading, fetches the vehicle for the charge
 * id, and publishes Success. It then sets the status to READY and waits for that job before
 * returning.
 */
package app.evcharging

import app.core.queue.Resource
import app.request.unwrapError
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel
import net.zallerel.driver.base.entity.Charge
import kotlin.coroutines.cancellation.CancellationException

suspend fun ConnectChargeContinuation(viewModel: EVChargingViewModel, chargeId: String) {
    viewModel.connectState.setValue(Resource.Loading)
    // Failures are reported through connectState as an unwrapped error; only a cancellation is rethrown.
    try {
        // The result is discarded; whether this call returns or throws decides between Success and
        // Error.
        viewModel.connectService.repository.getVehicle(chargeId)
        viewModel.connectState.setValue(Resource.Success(Unit))

        // Success is already published before this runs, so connectState does not reflect the
        // READY update.
        viewModel.setStatus(Charge.Status.READY, true).join()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        viewModel.connectState.setValue(Resource.Error(e.unwrapError()))
    }
}
