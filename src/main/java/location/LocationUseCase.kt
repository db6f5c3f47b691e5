package location

import android.content.Context
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import state.DriverStateBus
import utils.gpsAndLocationPermission

/** Whether GPS is on and location is granted: the state now, then every change DriverStateBus.gpsStatus publishes. */
fun Context.locationUseCase(): Flow<Boolean> =
    DriverStateBus.gpsStatus.asFlow().onStart { emit(gpsAndLocationPermission()) }
