/*
 * Opens a server stream of status updates for one queue and hands each update to
 * ReorderQueueLambda, built fresh from this object's queue id, status and previous number. Before
 * streaming it logs a connection event to analytics. If the stream or any handler throws, the view
 * state falls back to IdleState and the error goes no further.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import analytics.tracking.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.driver.queue.QueueIdRequest2
import queue.QueueStreamer
import app.core.queue.ApiResultUtils
import util.FlowUtils

class InvokeQueueStreamLambda(
    private val queueId: String,
    private val queueStatus: String,
    private val prevQueueNo: String,
    private val viewModel: MainNavViewModel
) {

    /**
     * The logged operation_status is the setting's status when settingSource holds a success;
     * otherwise the safe-call chain yields null and toString() turns it into the text "null".
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val request = QueueIdRequest2.newBuilder().apply {
            // The label is required: inside apply, a bare queueId would refer to the builder's own
            // property rather than this object's constructor value.
            queueId = this@InvokeQueueStreamLambda.queueId
        }.build()

        // analytics
        AnalyticsLogger.logAnalytics(
            "grpc_connection",
            "user_id" to viewModel.preferences.userId,
            "session_id" to viewModel.preferences.sessionId.toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "target" to "connect grpc",
            "operation_status" to viewModel.settingSource.value?.let { ApiResultUtils.successOrNull(it) }?.data?.status().toString()
        )

        try {
            // Collection suspends until the stream ends, and the updates are handled one at a time
            // in arrival order.
            FlowUtils.collectEach(
                QueueStreamer.streamQueue(viewModel.queueClient.stub, request)
            ) { status -> ReorderQueueLambda(queueStatus, queueId, prevQueueNo, viewModel)(status) }
        } catch (e: Throwable) {
            // This catches every Throwable, including ones thrown by ReorderQueueLambda, and does
            // not rethrow it, so invoke returns normally.
            viewModel.viewState.update { MainNavViewModel.ViewState.IdleState }
        }
    }
}
