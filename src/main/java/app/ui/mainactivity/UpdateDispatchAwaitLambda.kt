/*
 * Sends a dispatch-status update for one trip and driver through the view model's use case. The
 * mode comes from the current settings, and the last known location is attached. The method
 * returns the update's result, or null on any failure other than cancellation.
 */
package app.ui.mainactivity

import app.core.queue.asSuccess
import app.di.LocationHolder
import utils.orFalse
import app.order3.DispatchStatusUpdater
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.entity.UpdateDispatchStatus

class UpdateDispatchAwaitLambda(
    private val model: MainViewModel,
    private val tripId: String,
    private val driverId: String
) {

    // Returns null when the update fails.
    suspend fun invokeSuspend(result: CoroutineScope): UpdateDispatchStatus? {
        return try {
            val m = model
            val tripId = tripId
            val driverId = driverId
            val updateDispatchUseCase = m.updateDispatchUseCase
            // With loaded settings where autoAccept is true, the mode is auto_accept. Missing or
            // unsuccessful settings, or a null autoAccept, give manual.
            val type = if (m.settingState.value?.asSuccess()?.data?.autoAccept.orFalse()) "auto_accept" else "manual"
            // Each coordinate is null when no location is held.
            val latitude = LocationHolder.location?.latitude
            val longitude = LocationHolder.location?.longitude
            updateDispatchUseCase.updateDispatchStatus(DispatchStatusUpdater.DispatchStatusParam(tripId, driverId, type, latitude, longitude))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller stops the coroutine instead of looking like a
            // failed update.
            throw e
        } catch (t: Throwable) {
            null
        }
    }

}
