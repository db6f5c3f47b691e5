package queue

import app.driver.queue.DriverServiceCoroutineStub
import app.driver.queue.QueueIdRequest2
import app.driver.queue.QueueStatus
import io.grpc.Metadata
import kotlinx.coroutines.flow.Flow

/** The airport queue's status stream: the driver's place in the queue, now and at each change. */
object QueueStreamer {
    fun streamQueue(stub: DriverServiceCoroutineStub, request: QueueIdRequest2): Flow<QueueStatus> =
        stub.queueStatus(request, Metadata())
}
