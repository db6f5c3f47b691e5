package net.zallerel.driver.backend

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.WeakHashMap
import kotlin.concurrent.thread

/**
 * Stands in for the airport pickup queue service, station_queue.DriverService (src/main/proto/station_queue.proto),
 * which the app reaches over gRPC (app/rpc/ChannelFactory) on the host and port of the base URL it stores.
 * A gRPC server (grpc-okhttp) that reads and writes the messages by their field numbers in that .proto, and a
 * front on one port that hands HTTP/2 connections (gRPC) to it and every other one to [backend]: use [url]
 * as the base URL the app stores. Callers are [backend]'s drivers, by the bearer token the channel sends.
 */
class AirportQueueService(val backend: Backend) : AutoCloseable {
    /** An airport pickup area: its boundary and the drivers waiting in its queue, first in line first. */
    class Queue(val id: String, val name: String, val slots: Int, val maxSize: Int, val boundary: List<Pair<Double, Double>>) {
        val drivers = mutableListOf<String>()
        /** The drivers who acknowledged a place the status stream sent them, one entry per acknowledgement. */
        val acks = mutableListOf<String>()
    }

    val queues = listOf(
        Queue("AQ1", "Tan Son Nhat T1", 4, 30, square(10.8140, 106.6650)),
        Queue("AQ2", "Tan Son Nhat T2", 3, 20, square(10.8170, 106.6600)),
    )

    private val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create())
        .addService(ServerInterceptors.intercept(service(), Auth())).build()
    private val front = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** The base URL the app stores: the backend's, on the front's port. */
    val url: String get() = backend.serverUrl.toHttpUrl().newBuilder().port(front.localPort).build().toString()

    fun start(): AirportQueueService = apply {
        server.start()
        synchronized(services) { services[backend] = this }
        backend.front = url
        thread(isDaemon = true, name = "airport-front") {
            while (!front.isClosed) {
                val client = try { front.accept() } catch (closed: java.io.IOException) { break }
                thread(isDaemon = true) { runCatching { route(client) } }
            }
        }
    }

    override fun close() {
        front.close()
        server.shutdownNow()
    }

    /** The queue [driver] waits in, if any. */
    fun queueOf(driver: Backend.Driver) = queues.firstOrNull { driver.id in it.drivers }

    private fun service(): ServerServiceDefinition = ServerServiceDefinition.builder("station_queue.DriverService")
        .addMethod(method("ListPorts"), unary { req ->
            // LocationQuery{limit=1, offset=2, lat=3, lng=4}: the areas nearest the position, nearest first.
            val lat = req.double(3); val lng = req.double(4)
            val near = queues.sortedBy { Math.hypot(it.boundary[0].first - lat, it.boundary[0].second - lng) }
            val offset = req.int(2); val limit = req.int(1).takeIf { it > 0 } ?: near.size
            message(1 to message(1 to limit, 2 to offset, 3 to near.size), 2 to near.drop(offset).take(limit).map(::area), 4 to 200)
        })
        .addMethod(method("Enqueue"), unary { req ->
            // EnqueueRequest{queue_id=1, lat=2, lng=3}: joins when inside the area and the queue has room.
            val queue = queues.firstOrNull { it.id == req.string(1) } ?: throw fail(Status.NOT_FOUND, "Unknown queue")
            val driver = DRIVER.get()
            queueOf(driver)?.let { throw fail(Status.ALREADY_EXISTS, "You are already in the queue of ${it.name}") }
            if (!inside(queue.boundary, req.double(2), req.double(3))) throw fail(Status.FAILED_PRECONDITION, "You are not in the pickup area of ${queue.name}")
            if (queue.drivers.size >= queue.maxSize) throw fail(Status.RESOURCE_EXHAUSTED, "The queue of ${queue.name} is full")
            queue.drivers += driver.id
            message(1 to true)
        })
        .addMethod(method("Dequeue"), unary { req ->
            // DequeueRequest{queue_id=1} -> DequeueResponse{data=1}.
            message(1 to (queues.firstOrNull { it.id == req.string(1) }?.drivers?.remove(DRIVER.get().id) == true))
        })
        .addMethod(method("GetCurrentPosition"), unary {
            // ResultEnvelope{message=1, code=2, data=3: PositionResponse{position=1, status=2, queue=3, color_status=4, text_status=5}}.
            val queue = queueOf(DRIVER.get())
            message(1 to "", 2 to 200, 3 to queue?.let { position(it, DRIVER.get()) })
        })
        .addMethod(method("AckPosition"), unary { req ->
            // QueueIdRequest{queue_id=1} -> QueueStatusResponse{message=1, code=2, data=3}: whether the driver is still queued.
            val queue = queues.firstOrNull { it.id == req.string(1) }
            val queued = queue?.drivers?.contains(DRIVER.get().id) == true
            if (queued) queue!!.acks += DRIVER.get().id
            message(1 to if (queued) "IN_QUEUE" else "NOT_IN_QUEUE", 2 to 200, 3 to queued)
        })
        .addMethod(method("QueueStatus", MethodDescriptor.MethodType.SERVER_STREAMING), ServerCalls.asyncServerStreamingCall { bytes, out ->
            // QueueIdRequest2{queue_id=1} -> QueueStatus{position=1, status=2, color_status=3, text_status=4}: the driver's
            // place now and again at each change of it, until the call ends.
            val req = Fields(bytes)
            val driver = DRIVER.get()
            val call = out as ServerCallStreamObserver<ByteArray>
            thread(isDaemon = true, name = "queue-status") {
                var sent: ByteArray? = null
                while (!call.isCancelled) {
                    val status = synchronized(backend) { queues.firstOrNull { it.id == req.string(1) }?.let { status(it, driver) } }
                    if (status == null) { runCatching { call.onError(fail(Status.NOT_FOUND, "Unknown queue")) }; break }
                    if (!status.contentEquals(sent)) { if (runCatching { call.onNext(status) }.isFailure) break; sent = status }
                    Thread.sleep(50)
                }
            }
        })
        .build()

    private fun status(queue: Queue, driver: Backend.Driver): ByteArray {
        val place = queue.drivers.indexOf(driver.id) + 1
        return message(1 to place, 2 to if (place > 0) "IN_QUEUE" else "NOT_IN_QUEUE", 3 to color(place, queue), 4 to text(place))
    }

    private fun position(queue: Queue, driver: Backend.Driver): ByteArray {
        val place = queue.drivers.indexOf(driver.id) + 1
        return message(1 to place, 2 to "IN_QUEUE", 3 to area(queue), 4 to color(place, queue), 5 to text(place))
    }

    private fun color(place: Int, queue: Queue) = if (place in 1..queue.slots) "#00A86B" else "#F5A623"
    private fun text(place: Int) = if (place > 0) "No. $place in the queue" else ""

    /** GeofenceQueue{id=1, name=2, geofence_id=3, slot=4, current_queue_size=5, max_queue_size=6, locations=9: LatLng2{lat=1, lng=2}}. */
    private fun area(queue: Queue) = message(1 to queue.id, 2 to queue.name, 3 to "G" + queue.id, 4 to queue.slots,
        5 to queue.drivers.size, 6 to queue.maxSize, 9 to queue.boundary.map { message(1 to it.first, 2 to it.second) })

    private fun fail(status: Status, description: String) = status.withDescription(description).asRuntimeException()

    private fun unary(answer: (Fields) -> ByteArray) = ServerCalls.asyncUnaryCall<ByteArray, ByteArray> { bytes, out: StreamObserver<ByteArray> ->
        try {
            out.onNext(synchronized(backend) { answer(Fields(bytes)) })
            out.onCompleted()
        } catch (failure: io.grpc.StatusRuntimeException) {
            out.onError(failure)
        }
    }

    /** The caller's driver, by the bearer token of the call's "authorization" header. */
    private inner class Auth : ServerInterceptor {
        override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> {
            val token = headers[Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)]?.removePrefix("Bearer ")
            val driver = synchronized(backend) { backend.tokens[token] }
            if (driver == null) {
                call.close(Status.UNAUTHENTICATED.withDescription("Unauthorized"), Metadata())
                return object : ServerCall.Listener<Q>() {}
            }
            return Contexts.interceptCall(Context.current().withValue(DRIVER, driver), call, headers, next)
        }
    }

    /** Hands a connection that opens with the HTTP/2 preface (gRPC) to the server, any other to the backend. */
    private fun route(client: Socket) {
        val input = client.getInputStream()
        val head = ByteArray(PREFACE.size)
        var read = 0
        while (read < head.size && head.copyOf(read).contentEquals(PREFACE.copyOf(read))) {
            val n = input.read(head, read, head.size - read).takeIf { it > 0 } ?: break
            read += n
        }
        val grpc = read == head.size && head.contentEquals(PREFACE)
        val target = Socket(InetAddress.getLoopbackAddress(), if (grpc) server.port else backend.serverUrl.toHttpUrl().port)
        target.getOutputStream().apply { write(head, 0, read); flush() }
        fun pump(from: Socket, to: Socket) = thread(isDaemon = true) {
            runCatching { from.getInputStream().copyTo(to.getOutputStream(), 8192) }
            runCatching { to.shutdownOutput() }
        }
        pump(client, target)
        pump(target, client)
    }

    /** A message's fields read by number: varints as Long, fixed64 as Long bits, length-delimited as bytes. */
    class Fields(bytes: ByteArray) {
        private val values = HashMap<Int, Any>()

        init {
            val input = CodedInputStream.newInstance(bytes)
            while (true) {
                val tag = input.readTag().takeIf { it != 0 } ?: break
                values[WireFormat.getTagFieldNumber(tag)] = when (WireFormat.getTagWireType(tag)) {
                    WireFormat.WIRETYPE_VARINT -> input.readInt64()
                    WireFormat.WIRETYPE_FIXED64 -> input.readFixed64()
                    WireFormat.WIRETYPE_LENGTH_DELIMITED -> input.readByteArray()
                    else -> { input.skipField(tag); continue }
                }
            }
        }

        fun string(number: Int) = (values[number] as? ByteArray)?.toString(Charsets.UTF_8) ?: ""
        fun double(number: Int) = (values[number] as? Long)?.let(java.lang.Double::longBitsToDouble) ?: 0.0
        fun int(number: Int) = (values[number] as? Long)?.toInt() ?: 0
    }

    companion object {
        val DRIVER: Context.Key<Backend.Driver> = Context.key("driver")
        private val PREFACE = "PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".toByteArray()
        internal val services = WeakHashMap<Backend, AirportQueueService>()

        /** The method [name] of the service, its messages as bytes. */
        fun method(name: String, type: MethodDescriptor.MethodType = MethodDescriptor.MethodType.UNARY): MethodDescriptor<ByteArray, ByteArray> =
            MethodDescriptor.newBuilder(Raw, Raw).setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("station_queue.DriverService", name)).build()

        /** A message of (field number to value): String, Int, Boolean, Double, a nested message (bytes) or a list of them (repeated). */
        fun message(vararg fields: Pair<Int, Any?>): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            for ((number, value) in fields) for (item in value as? List<*> ?: listOf(value)) when (item) {
                is String -> if (item.isNotEmpty()) out.writeString(number, item)
                is Int -> if (item != 0) out.writeInt32(number, item)
                is Boolean -> if (item) out.writeBool(number, true)
                is Double -> if (item != 0.0) out.writeDouble(number, item)
                is ByteArray -> out.writeByteArray(number, item)
            }
            out.flush()
            return bytes.toByteArray()
        }

        /** Corners of a square pickup area about 440 m wide around a centre. */
        private fun square(lat: Double, lng: Double) = listOf(lat - 0.002 to lng - 0.002, lat - 0.002 to lng + 0.002, lat + 0.002 to lng + 0.002, lat + 0.002 to lng - 0.002)

        /** Whether a point lies inside a polygon (ray casting). */
        fun inside(polygon: List<Pair<Double, Double>>, lat: Double, lng: Double): Boolean {
            var inside = false
            for (i in polygon.indices) {
                val (aLat, aLng) = polygon[i]
                val (bLat, bLng) = polygon[(i + 1) % polygon.size]
                if ((aLng > lng) != (bLng > lng) && lat < (bLat - aLat) * (lng - aLng) / (bLng - aLng) + aLat) inside = !inside
            }
            return inside
        }
    }

    private object Raw : MethodDescriptor.Marshaller<ByteArray> {
        override fun stream(value: ByteArray): InputStream = value.inputStream()
        override fun parse(stream: InputStream): ByteArray = stream.readBytes()
    }
}

/** The remote config that turns the airport tab on, when an airport queue service fronts this backend. */
internal fun Backend.airportSetting(): Map<String, Any?>? = synchronized(AirportQueueService.services) { AirportQueueService.services[this] }
    ?.let { mapOf("id" to 4, "key" to "airport_setting", "os" to listOf("android"), "value" to mapOf("enable_airport_slot" to true)) }
