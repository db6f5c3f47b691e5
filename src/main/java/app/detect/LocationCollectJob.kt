package app.detect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into [collector] until the flow completes.
 */
class LocationCollectJob(
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun run() {
        // Suspends until the flow completes. Exceptions from the flow or collector reach the
        // caller.
        flow.collect(collector)
    }
}
