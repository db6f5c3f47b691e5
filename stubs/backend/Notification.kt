package net.zallerel.driver.backend

import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import mockwebserver3.SocketEffect
import okio.BufferedSink

/**
 * Stand-in for the broadcasting service's per-driver notification stream: the app opens it on the order stream's path
 * with the driver's own id (SseListenerCoroutine), and each event's data is a push's data object.
 */
fun Backend.streamToDriver(driver: Backend.Driver, data: Map<String, String>) = synchronized(this) {
    driver.events.add(data)
    (this as Object).notifyAll()
}

/** The signed-in driver's stream when [id] is that driver's id, else null (the path is then an order's stream). */
internal fun Backend.driverStream(request: mockwebserver3.RecordedRequest, id: String): MockResponse? {
    val driver = synchronized(this) { tokens[request.headers["Authorization"]?.removePrefix("Bearer ")] }
    if (driver == null || driver.id != id) return null
    // The body has no length: the stream ends only with the connection, which is shut when the body is written.
    return MockResponse.Builder().addHeader("Content-Type", "text/event-stream").onResponseEnd(SocketEffect.ShutdownConnection).body(object : MockResponseBody {
        override val contentLength = -1L
        override fun writeTo(sink: BufferedSink) {
            // Each event goes out once, on the stream open when it is sent or the next one; a comment line now and then
            // ends this once the server closes.
            val until = now() + streamMillis
            synchronized(this@driverStream) {
                while (now() < until) {
                    while (driver.events.isNotEmpty()) {
                        val event = driver.events.removeAt(0)
                        sink.writeUtf8("id: ${newId("E")}\nevent: ${event["type"]}\ndata: ${toJson(event)}\n\n")
                    }
                    sink.writeUtf8(":\n").flush()
                    (this@driverStream as Object).wait(200)
                }
            }
        }
    }).build()
}
