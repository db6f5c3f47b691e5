/*
 * Wraps a gRPC channel in one method per remote call. Each method pairs its request with a method
 * descriptor from MethodRegistry and passes both to grpc-kotlin's ClientCalls, together with the
 * stub's call options and that call's headers. Five methods are unary suspend calls that wait for
 * one reply. queueStatus instead returns a Flow of replies from the server.
 */
package app.driver.queue

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Client of the airport queue service (station_queue.DriverService), the coroutine stub grpc-kotlin
 * generates; its methods are those the continuations and MethodRegistry of this package name.
 */
class DriverServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
) : AbstractCoroutineStub<DriverServiceCoroutineStub>(channel, callOptions) {

    /**
     * AbstractCoroutineStub calls this when options change, for example withDeadlineAfter, so the
     * copy it returns shares this channel but carries the new options.
     */
    override fun build(channel: Channel, callOptions: CallOptions) = DriverServiceCoroutineStub(channel, callOptions)

    /**
     * Each call gets a fresh, empty Metadata unless headers are passed. A failed call throws a
     * gRPC status exception instead of returning a response.
     */
    suspend fun listPorts(request: LocationQuery, headers: Metadata = Metadata()): QueueListResponse =
        ClientCalls.unaryRpc(channel, MethodRegistry.getListPortsMethod(), request, callOptions, headers)

    suspend fun enqueue(request: EnqueueRequest, headers: Metadata = Metadata()): EnqueueResponse =
        ClientCalls.unaryRpc(channel, MethodRegistry.getEnqueueMethod(), request, callOptions, headers)

    suspend fun dequeue(request: DequeueRequest, headers: Metadata = Metadata()): DequeueResponse =
        ClientCalls.unaryRpc(channel, MethodRegistry.getDequeueMethod(), request, callOptions, headers)

    suspend fun getCurrentPosition(request: GetCurrentPositionRequest, headers: Metadata = Metadata()): ResultEnvelope =
        ClientCalls.unaryRpc(channel, MethodRegistry.getGetCurrentPositionMethod(), request, callOptions, headers)

    /**
     * This is not a suspend function because no call is made until the Flow is collected. Each
     * collection opens a new server stream.
     */
    fun queueStatus(request: QueueIdRequest2, headers: Metadata = Metadata()): Flow<QueueStatus> =
        ClientCalls.serverStreamingRpc(channel, MethodRegistry.getQueueStatusMethod(), request, callOptions, headers)

    /**
     * Same unary pattern as listPorts, with a QueueIdRequest in and a QueueStatusResponse out.
     */
    suspend fun ackPosition(request: QueueIdRequest, headers: Metadata = Metadata()): QueueStatusResponse =
        ClientCalls.unaryRpc(channel, MethodRegistry.getAckPositionMethod(), request, callOptions, headers)
}
