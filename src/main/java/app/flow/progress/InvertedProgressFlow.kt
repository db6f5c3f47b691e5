package app.flow.progress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a Float flow and emits (1 - value) to the downstream collector.
 */
class InvertedProgressFlow(
    val upstream: Flow<Float>
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // Every upstream value passes through the inverting collector, and completion and errors
        // reach the caller unchanged.
        upstream.collect(InvertedProgressCollector<Float>(collector))
    }

    /** Forwards each progress value as (1 - value) to the downstream collector. */
    class InvertedProgressCollector<T>(
        val downstream: FlowCollector<Float>
    ) : FlowCollector<Float> {

        /**
         * Example: 0.25 goes out as 0.75. Values outside 0..1 are not clamped, so 1.5 becomes
         * -0.5.
         */
        override suspend fun emit(value: Float) {
            // Invert: 0 becomes 1, 1 becomes 0
            downstream.emit(1f - value)
        }
    }
}
