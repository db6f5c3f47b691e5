/*
 * Turns a flow of LocationResult2 into platform locations and skips any result that has no
 * location. Filtering happens as each result arrives, inside the wrapping collector.
 */
package app.data.config

import locationmodel.LocationResult2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullLocationFlow(
    private val upstream: Flow<LocationResult2>
) : Flow<android.location.Location> {

    class NotNullLocationCollector(
        private val collector: FlowCollector<android.location.Location>
    ) : FlowCollector<LocationResult2> {

        override suspend fun emit(value: LocationResult2) {
            // A null location emits nothing at all, so downstream collectors see neither a null
            // nor a placeholder.
            value.location?.let { collector.emit(it) }
        }
    }

    override suspend fun collect(collector: FlowCollector<android.location.Location>) {

        upstream.collect(NotNullLocationCollector(collector))
    }
}
