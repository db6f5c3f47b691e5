/*
 * Asks the queue service to add the driver to one airport port's queue, then posts the outcome to
 * the view model's result LiveData as a pair of success flag and message. A successful join also
 * saves the port id in preferences and logs an analytics event, while a refusal or a thrown error
 * posts false with a message.
 */
package app.ui.parking

import analytics.tracking.AnalyticsLogger
import app.di.LocationHolder
import app.driver.queue.EnqueueRequest
import app.resources2.StringRes
import app.trip.items.isNotNullOrEmpty
import extensions.unboxOrZero
import io.grpc.StatusException
import io.grpc.Metadata
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse

internal class JoinAirportQueueSuspend(
    private val port: AirportPickingUpAreaResponse.ItemPort,
    private val viewModel: ParkingViewModel
) {
    suspend fun run() {
        val portId = port.id
        try {
            // A missing location becomes 0.0 for both coordinates, so the request is still sent
            // when there is no fix.
            val request = EnqueueRequest.newBuilder()
                .setLat(LocationHolder.location?.latitude.unboxOrZero())
                .setLng(LocationHolder.location?.longitude.unboxOrZero())
                .setQueueId(portId)
                .build()
            val response = viewModel.locationClient.getStub().enqueue(request, Metadata())
            if (response.data == true) {
                // A null port id is stored as an empty string.
                viewModel.authSharedPrefs.airportQueue = portId ?: ""
                viewModel.mutableResult.value = true to ""

                AnalyticsLogger.logEvent(
                    "queue_dispatch",
                    *viewModel.buildRequestParams(),
                    "screen" to "map support",
                    "component" to "queue item",
                    "action" to "click",
                    "target" to "join queue",
                    "queue_id" to (portId ?: ""),
                    "queue_index" to (port.slot ?: 0).toString(),
                    "queue_max_size" to (port.maxQueueSize ?: 0).toString(),
                    "queue_current_size" to (port.currentQueueSize ?: 0).toString()
                )
            } else {
                // Any reply other than true, including null, counts as a refusal and shows the
                // generic localized text.
                viewModel.mutableResult.value =
                    false to viewModel.context.getString(StringRes.text_cannot_checkin_airport)
            }
        } catch (e: Throwable) {
            val error = (e as? StatusException)?.status
            // A non-empty gRPC status description is used first; otherwise the exception message
            // is posted, and if that is null too, nothing is posted at all.
            if (error?.description.isNotNullOrEmpty()) {
                viewModel.mutableResult.value =
                    false to (error?.description ?: viewModel.context.getString(StringRes.text_cannot_checkin_airport))
            } else {
                e.message?.let { viewModel.mutableResult.value = false to it }
            }
        }
    }
}
