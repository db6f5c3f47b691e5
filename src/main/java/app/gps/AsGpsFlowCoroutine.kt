/*
 * Turns GPS status events into a channel of GPS-enabled values rechecked with the location
 * manager; each event cancels the previous pending check.
 */
package app.gps

import android.content.Context
import android.location.LocationManager
import androidx.databinding.ViewDataBinding
import app.channel.awaitClose
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.common.WrapBaseActivity

/**
 * emits [Boolean]
 */
suspend fun ProducerScope<Boolean>.asGpsFlow(gpsFlow: Flow<Boolean>, activity: WrapBaseActivity<*>) {
    var job: Job? = null
    launch {
        gpsFlow.collect { status ->
            job?.cancel()

            job = launch {
                if (!status)
                    // A false event waits 3000 ms, so a later event within that time cancels this
                    // check before it sends.
                    delay(3000)
                try {
                    trySend((activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                            .isProviderEnabled(LocationManager.GPS_PROVIDER))
                } catch (th: Throwable) {
                    // If the query throws, the event's own value is sent.
                    trySend(status)
                }
            }
        }
    }
    awaitClose { }
}
