package app.remote.sse

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Request
import okhttp3.sse.EventSources
import okhttp3.sse.EventSource

class SseListenerCoroutine(private val orderId: String, private val sseClient: SessionProviderImpl, private val sessionId: String, private val operationStatus: String) {
    suspend operator fun ProducerScope<Map<String, String>>.invoke() {
        // Build the request to establish the connection to the SSE server
        val request = Request.Builder()
            .header("content-type", "text/event-stream")
            .url("https://api.example/broadcasting/v2/public/stream/order/$orderId")
            .build()

        // To keep a reference to the SSE EventSource
        val sseEventSourceRef = Ref.ObjectRef<EventSource?>()

        // Custom EventSourceListener to handle SSE events
        val listener = SseEventListener(
            orderId,
            sessionId,
            operationStatus,
            this,
            sseEventSourceRef,
            sseClient,
            request
        )

        // Establish the connection
        val eventSource = EventSources.createFactory(sseClient.api).newEventSource(
            request.takeIf {
                // Accept is added only when the caller has not set one; the content-type header
                // does not count.
                it.header("Accept") == null
            }
                ?.newBuilder()
                ?.header("Accept", "text/event-stream")?.build()
                ?: request,
            listener
        )
        // The ref is filled after connect; from then on SseEventListener swaps in each reconnected
        // source through the same ref.
        // Keep reference to the SSE instance
        sseEventSourceRef.element = eventSource

        // Suspend until the channel is closed and ensure the connection is closed when no longer needed
        awaitClose {
            // This cancels the newest source, not the first one, because reconnects replace the
            // ref's element.
            sseEventSourceRef.element?.cancel() // Ensure cancellation of SSE connection when the flow is closed or cancelled
        }
    }
}
