/*
 * Handles one streamed QueueStatus by storing it as the current QueueSlotInfo and logging a
 * reorder event with the old and new queue numbers. It then launches sendActPos separately, so the
 * stream collector does not wait for it.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import analytics.tracking.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import main.navigation.sendActPos
import app.driver.queue.QueueStatus
import app.core.queue.ApiResultUtils

class ReorderQueueLambda(
    private val queueStatus: String,
    private val queueId: String?,
    private val prevQueueNo: String?,
    private val viewModel: MainNavViewModel
) {

    suspend operator fun invoke(status: QueueStatus) {
        // Position, text and colour come from the stream, while queueStatus is the constructor
        // value fixed when the stream was opened.
        viewModel.queueSlotInfo.value =
            MainNavViewModel.QueueSlotInfo(
                status.position.toString(),
                status.textStatus,
                status.colorStatus,
                queueStatus
            )

        val preferences = viewModel.preferences

        // analytics
        AnalyticsLogger.logAnalytics(
            "grpc_connection",
            "user_id" to preferences.userId,
            "session_id" to preferences.sessionId.toString(),
            "operation_status" to viewModel.settingSource.value?.let { ApiResultUtils.successOrNull(it) }?.data?.status().toString(),
            "timestamp" to System.currentTimeMillis().toString(),
            "action" to System.currentTimeMillis().toString(),
            "target" to "reorder queue",
            "queue_id" to (queueId ?: ""),
            "prev_queue_no" to (prevQueueNo ?: ""),
            "update_queue_no" to status.position.toString()
        )

        // viewModelScope is separate from the collector's coroutine, so cancelling the stream does
        // not cancel a sendActPos already launched. A null queueId is passed through as null,
        // although the log records it as an empty string.
        viewModel.viewModelScope.launch {
            viewModel.sendActPos(queueId)
        }
    }
}
