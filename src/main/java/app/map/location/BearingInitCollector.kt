/*
 * Starts a child coroutine in the given producer scope that runs a BearingDetectJob through
 * FlowAwait.flow and writes each detected azimuth into ZoomLevelHolder.zoomLevel. It then suspends
 * in awaitClose until the producer is closed or cancelled. Cancelling the scope also ends the
 * detection coroutine.
 */
package app.map.location

import android.content.Context
import app.detect.BearingDetectJob
import app.detect.Headings
import app.support.FlowAwait
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BearingInitCollector(private val appContext: Context) {

    suspend fun start(scope: ProducerScope<*>) {
        scope.launch {
            val bearingJob = Headings()
            val bearingFlow = FlowAwait.flow<Headings.Bearing> { BearingDetectJob(appContext, bearingJob).detect(this) }
            // The shared singleton sink holds no state, so one instance serves every start call.
            bearingFlow.collect(BearingValueSink.instance)
        }
        // Keeps the producer open until it is closed; nothing to release on close
        scope.awaitClose(UnitSupplier)
    }

    // Publishes each detected azimuth to the bearing LiveData
    private class BearingValueSink : FlowCollector<Headings.Bearing> {
        override suspend fun emit(value: Headings.Bearing) {
            ZoomLevelHolder.zoomLevel.value = value.azimuth
        }

        companion object {
            val instance = BearingValueSink()
        }
    }

    private object UnitSupplier : () -> Unit {
        override fun invoke() = Unit
    }
}
