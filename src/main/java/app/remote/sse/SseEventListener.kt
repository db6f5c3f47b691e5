/*
 * Turns a server-sent-event stream into string maps for a coroutine producer and keeps the stream
 * open by reconnecting. Each event's JSON object is flattened and offered to the producer, and
 * opens and closes are logged to analytics. A close reconnects at once; a failure reconnects after
 * one second unless the response was HTTP 401, which closes the producer with the error. Each new
 * source is stored in the shared ref so the owner cancels the current one rather than a stale one.
 */
package app.remote.sse

import analytics.tracking.AnalyticsLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSources
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONObject

class SseEventListener(
    private val orderId: String,
    private val sessionId: String,
    private val operationStatus: String,
    private val producer: ProducerScope<Map<String, String>>,
    private val ref: Ref.ObjectRef<EventSource?>,
    private val sseClient: SessionProviderImpl,
    private val request: Request
) : EventSourceListener() {

    override fun onOpen(eventSource: EventSource, response: Response) {
        logConnect(eventSource, response)
    }

    // An event's data is a push's data object (type, title, body, ...); it is handed on as that string map, the
    // form NotificationDispatcher reads from a push.
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val json = JSONObject(data)
        // getString gives every value as text, so {"id":5} becomes mapOf("id" to "5"); trySend
        // does not suspend, and a map the channel cannot take is lost.
        producer.trySend(json.keys().asSequence().associateWith { json.getString(it) })
    }

    override fun onClosed(eventSource: EventSource) {
        logDisconnect(eventSource)
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        // Null when no response arrived, as on a network error; null is not 401, so that case is
        // retried.
        val code = response?.code

        // Retry after a short delay unless the server rejected the session
        if (code != 401) {
            producer.launch {
                delay(1000)
                reconnectIfNeeded(eventSource)
            }
        } else {
            producer.close(t)
        }
    }

    private fun SseEventListener.logDisconnect(eventSource: EventSource) {
        AnalyticsLogger.logAnalytics(
            "sse_connection",
            Pair("user_id", orderId),
            Pair("session_id", sessionId),
            Pair("timestamp", System.currentTimeMillis().toString()),
            Pair("operation_status", operationStatus),
            Pair("action", "auto"),
            Pair("target", "disconnect SSE")
        )

        reconnectIfNeeded(eventSource)
    }

    private fun SseEventListener.reconnectIfNeeded(eventSource: EventSource) {
        // Once the producer is closed or cancelled nothing is reopened, which stops the
        // close-and-reconnect loop.
        if (producer.isActive) {
            eventSource.cancel()
            val eventSourceNew = EventSources.createFactory(sseClient.api).newEventSource(
                request.takeIf {
                    it.header("Accept") == null
                }
                    ?.newBuilder()
                    ?.header("Accept", "text/event-stream")?.build()
                    ?: request,
                this@SseEventListener
            )
            ref.element = eventSourceNew
        }
    }

    private fun SseEventListener.logConnect(
        eventSource: EventSource,
        response: Response?
    ) {
        AnalyticsLogger.logAnalytics(
            "sse_connection",
            Pair("user_id", orderId),
            Pair("session_id", sessionId),
            Pair("timestamp", System.currentTimeMillis().toString()),
            Pair("operation_status", operationStatus),
            Pair("action", "auto"),
            Pair("target", "connect SSE")
        )
    }
}
