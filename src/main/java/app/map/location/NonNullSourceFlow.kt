/*
 * Adapts a FlowRouter of location results into a flow of Location. Each collect call collects the
 * router again and forwards only the non-null locations downstream.
 */
package app.map.location

import android.location.Location
import app.base.viewmodel.FlowRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import locationmodel.LocationResult2

internal class NonNullSourceFlow(private val source: FlowRouter<LocationResult2>) : Flow<Location> {

    override suspend fun collect(collector: FlowCollector<Location>) {
        source.collect(NonNullSourceCollector(collector))
    }

    // Forwards only results that carry a location
    private class NonNullSourceCollector(private val collector: FlowCollector<Location>) : FlowCollector<LocationResult2> {
        override suspend fun emit(value: LocationResult2) {
            value.location?.let { nonNull -> collector.emit(nonNull) }
        }
    }
}
