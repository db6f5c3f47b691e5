/*
 * Passes a location result on to the wrapped collector only when its status is NEW, and drops
 * every other status.
 */
package app.map.location

import kotlinx.coroutines.flow.FlowCollector
import locationmodel.LocationResult2

internal class NewLocationFilter(private val upstream: FlowCollector<LocationResult2>) : FlowCollector<LocationResult2> {

    override suspend fun emit(value: LocationResult2) {
        if (value.status == LocationResult2.LocationStatus.NEW) {
            upstream.emit(value)
        }
    }
}
