package app.trip.items

import android.content.ContextWrapper
import androidx.lifecycle.asFlow
import state.DriverStateBus
import app.ui4.isGpsEnabled
import app.ui4.launchCollect
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector

// Listens for GPS state changes
suspend inline fun ProducerScope<Boolean>.listenerGPSChangeStatus(context:ContextWrapper) {
    val collector = object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Bus values are forwarded with trySend. A value that does not fit the channel is
            // dropped, not retried.
            trySend(value)
        }
    }
    // register gps status from dataBus
    DriverStateBus.gpsStatus.asFlow().launchCollect(
        coroutineScope = this@listenerGPSChangeStatus ,
        collector = collector
    )

    //initial value
    trySend (context.isGpsEnabled())
    // keep the channel open until the collector is cancelled
    awaitClose()
}
