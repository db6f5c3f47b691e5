/*
 * Leaves the airport queue whose id is stored in auth prefs by sending a dequeue request. After
 * that it logs a grpc disconnect event to analytics and moves uiState to ErrorState.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import analytics.tracking.AnalyticsLogger
import app.core.queue.asSuccess
import app.driver.queue.DequeueRequest
import io.grpc.Metadata
import kotlinx.coroutines.flow.update

/**
 * Leaves the current airport queue and reports the disconnect; failures are ignored.
 */
internal suspend fun StopStreamAirportQueue(viewModel: MainNavViewModel) {
  // An exception here, for example from dequeue, is swallowed and skips the logging and the state
  // change.
  runCatching {
    // Prepare request
    val req: DequeueRequest =
      DequeueRequest.newBuilder()
        .setQueueId(viewModel.authSharedPrefs.airportQueue)
        .build()

    // Send request
    viewModel.queueStubProvider.get().dequeue(req, Metadata())

    AnalyticsLogger.logEvent(
      "grpc_connection",
      "user_id" to viewModel.authSharedPrefs.userId,
      "session_id" to viewModel.authSharedPrefs.sessionId.toString(),
      "timestamp" to System.currentTimeMillis().toString(),
      "target" to "disconnect grpc",
      "operation_status" to viewModel.settings.value?.asSuccess()?.data?.grpc.toString()
    )

    // The collector handles ErrorState by hiding the views and clearing both the map regions and
    // the stored queue id.
    viewModel.uiState.update { MainNavViewModel.ViewState.ErrorState }
  }
}
