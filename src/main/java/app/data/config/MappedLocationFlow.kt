/*
 * Maps a stream of platform location fixes into the app's own Location entity. collect wraps the
 * downstream collector in MappedLocationCollector and hands it to the NotNullLocationFlow, so each
 * fix is converted and passed on inside the same emit call, with no buffering. Each raw fix is
 * also stored in LocationHolder.
 */
package app.data.config

import app.di.LocationHolder
import app.ui4.JsonHelpers
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.base.entity.Location

class MappedLocationFlow(
    private val upstream: NotNullLocationFlow
) : Flow<Location> {

    class MappedLocationCollector(
        private val collector: FlowCollector<Location>
    ) : FlowCollector<android.location.Location> {

        override suspend fun emit(value: android.location.Location) {
            // The raw fix is stored before the mapped value is emitted, so LocationHolder already
            // holds it when downstream code runs.
            LocationHolder.lastLocation = value

            val location = Location().apply {
                lat = value.latitude
                lng = value.longitude
                speed = value.speed
                bearing = value.bearing

                // Speed and bearing accuracy exist only from API 26 (O). On older devices speedAcc
                // and bearingAcc keep whatever Location() starts with.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    speedAcc = JsonHelpers.floatOrDefault(value.speedAccuracyMetersPerSecond, 0f)
                    bearingAcc = JsonHelpers.floatOrDefault(value.bearingAccuracyDegrees, 0f)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    verticalAcc = JsonHelpers.floatOrDefault(value.verticalAccuracyMeters, 0f)
                }
                // Horizontal accuracy exists on every API level, so it sits outside the version
                // checks.
                horizontalAcc = JsonHelpers.floatOrDefault(value.accuracy, 0f)
            }
            collector.emit(location)
        }
    }

    override suspend fun collect(collector: FlowCollector<Location>) {

        upstream.collect(MappedLocationCollector(collector))
    }
}
