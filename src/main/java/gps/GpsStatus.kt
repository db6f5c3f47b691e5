package gps

import android.content.Context
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import state.DriverStateBus
import utils.gpsAndLocationPermission

/** GPS on and location permission granted: the current state first, then each change DriverStateBus republishes. */
fun observeGpsStatus(context: Context): Flow<Boolean> =
    DriverStateBus.gpsStatus.asFlow()
        .onStart { emit(context.gpsAndLocationPermission()) }
        .distinctUntilChanged()
