package main.navigation

import app.driver.queue.QueueStatus
import kotlinx.coroutines.flow.FlowCollector

// Discards every emitted status; used only to keep the stream running.
object IgnoreCollector: FlowCollector<QueueStatus> {
    /**
     * Returns at once, so it never slows or stops the upstream.
     */
    override suspend fun emit(value: QueueStatus) {
    }
}
