/*
 * Turns each upstream pair of location result and optional angle into a bare Unit signal. It
 * copies the location, applies the angle as bearing, logs mock-provider locations to analytics and
 * publishes the rebuilt result to LocationLiveData. Downstream collectors learn only that an
 * update happened, so they must read the data from the LiveData.
 */
package app.map.location

import analytics.tracking.AnalyticsLogger
import android.location.Location
import android.os.Parcel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import locationmodel.LocationResult2

internal class LocationFlow(private val upstream: Flow<Pair<LocationResult2, Float?>>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(LocationMapCollector(collector))
    }

    private class LocationMapCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Pair<LocationResult2, Float?>> {
        override suspend fun emit(value: Pair<LocationResult2, Float?>) {
            val locationResult = value.first
            val riddleLoc = locationResult.location
            // Copy the location through a Parcel so the bearing change below leaves the original untouched
            val newLoc = riddleLoc?.let { bye ->
                val liveCopy = LocationLiveData.locationLiveData
                val parcel = Parcel.obtain()
                bye.writeToParcel(parcel, 0)
                // Rewind so createFromParcel reads from the start of what writeToParcel wrote.
                parcel.setDataPosition(0)
                val copy = Location.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                copy
            }
            // The status is carried over unchanged, and a null location stays null.
            val newLocationResult = LocationResult2(newLoc, locationResult.status)
            val angle = value.second
            // A zero angle is treated like a missing one, so a pair such as (result, 0.0f) leaves
            // the copy's own bearing as it was.
            if (angle != null && angle != 0.0f) {
                newLoc?.bearing = angle!!
            }
            if (newLoc?.isFromMockProvider == true) {
                val lat = newLoc.latitude.toString()
                val lng = newLoc.longitude.toString()
                AnalyticsLogger.logAnalytics("fake_location", "lat" to lat, "long" to lng)
            }
            // This is set before Unit is emitted, so a collector reacting to the signal already
            // sees the new result.
            LocationLiveData.locationLiveData.value = newLocationResult
            collector.emit(Unit)
        }
    }
}
