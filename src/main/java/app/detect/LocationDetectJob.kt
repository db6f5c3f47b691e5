/*
 * Checks location permissions, then connects two flows to the producer channel. Snapshots from
 * locationFlow are mirrored into a local LocationSnapshot, and fixes from a
 * LocationRequestJob-backed flow are sent out as NEW results. Both flows are passed to
 * LocationCollector.launchLocationCollection with the same scope, and detect then suspends until
 * the channel closes.
 */
package app.detect

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import locationmodel.LocationResult2
import locationmodel.LocationSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends [LocationResult2.LocationStatus.NEED_PERMISSION] when a location permission is missing;
 * otherwise mirrors the latest [LocationSnapshot] from [locationFlow] and sends one
 * [LocationResult2.LocationStatus.NEW] result per update from the fused location provider.
 */
class LocationDetectJob(
    private val context: Context,
    private val locationFlow: Flow<LocationSnapshot>,
) {
    suspend fun detect(scope: ProducerScope<LocationResult2>) {
        val hasFine = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        val hasCoarse = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
        // Both permissions must be granted; if either is missing, one NEED_PERMISSION result is
        // sent and detect returns without starting any updates.
        if (!hasFine || !hasCoarse) {
            scope.trySend(LocationResult2(null, LocationResult2.LocationStatus.NEED_PERMISSION))
            return
        }

        val remoteState = LocationSnapshot(0)
        LocationCollector.launchLocationCollection(locationFlow, scope, object : FlowCollector<LocationSnapshot> {
            override suspend fun emit(value: LocationSnapshot) {
                // Each snapshot overwrites both fields of remoteState, so it holds only the latest
                // value.
                remoteState.availability = value.availability
                remoteState.location = value.location
            }
        })

        // LocationRequestJob.run sends fixes into this callbackFlow's scope, and flowOn runs that
        // upstream work on the main dispatcher.
        val locationRequestFlow = callbackFlow<Location> {
            LocationRequestJob(context).run(this)
        }
        val flow = locationRequestFlow.flowOn(Dispatchers.Main)
        LocationCollector.launchLocationCollection(flow, scope, object : FlowCollector<Location> {
            override suspend fun emit(value: Location) {
                scope.trySend(LocationResult2(value, LocationResult2.LocationStatus.NEW))
            }
        })

        scope.awaitClose {}
    }
}
