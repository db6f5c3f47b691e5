/*
 * Asks the queue service for the driver's current queue position and turns the reply into view
 * model state. When the reply names a queue, it starts that queue's stream through FlowAwait,
 * publishes slot info, and moves uiState to AirportJoinedState. That state carries a port entity
 * and a heat-map region built from the queue's locations. If no queue is named, or anything
 * throws, uiState falls back to IdleState.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import app.data.queue.ItemPortEntity
import app.driver.queue.GetCurrentPositionRequest
import app.map.model.HeatMapRegion
import net.zallerel.driver.app.R
import app.support.FlowAwait
import app.support.execute
import app.trip.items.isNotNullOrEmpty
import app.ui.node.NodeFormatter
import com.google.android.gms.maps.model.LatLng
import io.grpc.Metadata
import kotlinx.coroutines.flow.update

/**
 * Get current qeueu, position, location, queu_id, slot
 */
internal suspend fun currentAirportQueue(viewModel: MainNavViewModel) {
  try {
    // Prepare request
    val req: GetCurrentPositionRequest =
      GetCurrentPositionRequest.newBuilder()
        .build()

    // Send request
    val resp = viewModel.queueStubProvider.get().getCurrentPosition(req, Metadata())

    val data = resp.data

    val item = data.queue
    // A null or empty id is what marks "no active queue" and selects the idle branch.
    if (item.id.isNotNullOrEmpty()) {
      val queueId = item.id
      val portName = item.name
      // The same formatted slot string is passed to the stream and stored in the entity below.
      val slot = NodeFormatter.formatSlot(item.slot).toString()
      FlowAwait.execute {
        InvokeQueueStreamLambda(
          queueId, portName, slot,
          viewModel,
        )(this)
      }
      // Publish the latest queue status to the slot info observers
      val slotInfo = MainNavViewModel.QueueSlotInfo(
        slot = "${data.position}",
        status = data.textStatus,
        colors = data.colorStatus,
        portName = item.name
      )
      // Observers get a copy, so later changes to the local slotInfo never reach them.
      viewModel.slotInfo.value = slotInfo.copy()
      // update replaces the whole state, dropping any earlier joined or loading state.
      viewModel.uiState.update {
        MainNavViewModel.ViewState.AirportJoinedState(
          entity = ItemPortEntity(
            item.id ?: "",           // handle nullable
            item.name ?: "",
            item.geofenceId ?: "",
            NodeFormatter.formatSlot(item.slot).toString(),
            NodeFormatter.formatSlot(item.currentQueueSize).toString(),
            NodeFormatter.formatSlot(item.maxQueueSize).toString(),
            data.textStatus ?: "",
            data.colorStatus ?: "",
          ),
          message = if (viewModel.busy.value) viewModel.translations.value?.get("msg_join_airport_queue_success")
            ?: "" else "",
          region = HeatMapRegion(
            id = item.id ?: "",
            color = R.color.colorAccent,
            points = item.locationsList.map { LatLng(it.lat, it.lng) }
          )
        )
      }
    } else {
      // No active queue: back to idle
     viewModel.uiState.update { MainNavViewModel.ViewState.IdleState }
    }
    // busy is cleared only after the state update, because the success message above is chosen
    // only while busy is still true.
    viewModel.busy.value = false // Loading set false
  } catch (_: Throwable) {
   // Every Throwable, including request failures, ends here as IdleState, with no message shown.
   viewModel.uiState.update { MainNavViewModel.ViewState.IdleState }
  }
}
