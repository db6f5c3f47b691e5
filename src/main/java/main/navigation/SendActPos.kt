/*
 * Acknowledges a queue position over gRPC with empty metadata, silently discarding any failure.
 */
package main.navigation

import app.driver.queue.QueueIdRequest
import io.grpc.Metadata
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

suspend fun MainNavViewModel.sendActPos(id: String?) {
    runCatching {
        val r = QueueIdRequest.newBuilder().setQueueId(id).build()

        queueStubProvider.get().ackPosition(r, Metadata())
    }
}
