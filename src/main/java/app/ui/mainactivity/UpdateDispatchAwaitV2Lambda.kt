/*
 * Performs the same dispatch-status update, but wraps the outcome in a Resource. The result is
 * Success holding the returned status, or Error holding the unwrapped throwable. Callers can then
 * show the failure cause instead of only seeing null.
 */
package app.ui.mainactivity

import app.core.queue.Resource
import app.core.queue.asSuccess
import app.di.LocationHolder
import utils.orFalse
import app.order3.DispatchStatusUpdater
import app.request.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.entity.UpdateDispatchStatus

class UpdateDispatchAwaitV2Lambda(
    private val model: MainViewModel,
    private val tripId: String,
    private val driverId: String
) {

    suspend fun invokeSuspend(result: CoroutineScope): Resource<UpdateDispatchStatus> {
        return try {
            val m = model
            val tripId = tripId
            val driverId = driverId
            val updateDispatchUseCase = m.updateDispatchUseCase
            // With loaded settings where autoAccept is true, the mode is auto_accept. Missing or
            // unsuccessful settings, or a null autoAccept, fall back to manual.
            val type = if (m.settingState.value?.asSuccess()?.data?.autoAccept.orFalse()) "auto_accept" else "manual"
            // Latitude and longitude are read from the holder separately, and both are null when
            // no location is known.
            val latitude = LocationHolder.location?.latitude
            val longitude = LocationHolder.location?.longitude
            val res = updateDispatchUseCase.updateDispatchStatus(DispatchStatusUpdater.DispatchStatusParam(tripId, driverId, type, latitude, longitude))
            Resource.Success(res)
        } catch (t: Throwable) {
            Resource.Error(NetworkUtils.unwrapError(t))
        }
    }

}
