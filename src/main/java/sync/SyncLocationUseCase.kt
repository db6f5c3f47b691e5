package sync

import account.repository.async.AccountRepository
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import repository.LocationRepository
import tracking.LocationTracker

/**
 * Sends the driver's location to the backend for as long as the flow is collected: starts the
 * location updates, then sends each new location with the signed-in account and its settings.
 */
class SyncLocationUseCase(
    val accountRepository: AccountRepository,
    val locationRepository: LocationRepository
) {
    fun syncLocation(): Flow<Unit> = flow {
        // Registered so that LocationTracker.stop() ends this sync wherever it was started.
        LocationTracker.getInstance().track(currentCoroutineContext().job)
        locationRepository.startSync()
        locationRepository.locationFlow().collect { location ->
            val prefs = accountRepository.authPrefs
            // Nothing is sent while no driver is signed in.
            val account = prefs.account ?: return@collect
            locationRepository.syncLocation(listOf(location), account, prefs.setting, prefs.deviceId)
            emit(Unit)
        }
    }

    operator fun invoke(): Flow<Unit> = syncLocation()
}
