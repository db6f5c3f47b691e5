/*
 * Forwards every location result to the wrapped collector except those with NEED_PERMISSION
 * status, which it drops.
 */
package app.map.location

import kotlinx.coroutines.flow.FlowCollector
import locationmodel.LocationResult2

internal class PermissionLocationFilter(private val upstream: FlowCollector<LocationResult2>) : FlowCollector<LocationResult2> {

    override suspend fun emit(value: LocationResult2) {
        if (value.status != LocationResult2.LocationStatus.NEED_PERMISSION) {
            upstream.emit(value)
        }
    }
}
