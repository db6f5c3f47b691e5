/*
 * Starts fused-provider location updates that forward each fix into the producer channel, and
 * separately collects the car connection type for analytics. Updates keep running until the
 * channel closes, when the same callback is removed.
 */
package app.detect

import android.content.Context
import android.location.Location
import android.os.Looper
import analytics.tracking.AnalyticsLogger
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.map.utils.listenerCarConnectionType

/**
 * Requests high-accuracy location updates every second from the fused location provider
 * until the channel is closed, and logs the car connection type while running.
 */
class LocationRequestJob(
    private val context: Context,
) {
    suspend fun run(scope: ProducerScope<Location>) {
        var isCarConnected = false
        val carConnectionFlow = listenerCarConnectionType(context)
        val carConnectionCollector = object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // Any value other than 0 marks a car as connected, and every value is also logged
                // as the event's type.
                isCarConnected = value != 0
                AnalyticsLogger.logAnalytics("car_connection", Pair("type", value.toString()))
            }
        }
        LocationCollector.launchLocationCollection(carConnectionFlow, scope, carConnectionCollector)

        val callback = LocationForwarder(scope)

        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()

        val fused = LocationServices.getFusedLocationProviderClient(context)

        // Callbacks are delivered on the main looper, and this callback instance must be the one
        // later passed to removeLocationUpdates for the updates to stop.
        fused.requestLocationUpdates(
            request,
            callback,
            Looper.getMainLooper(),
        )

        scope.awaitClose {
            fused.removeLocationUpdates(callback)
        }
    }
}
