/*
 * Advances the current trip path by one step and waits for the update to finish. The next status
 * is chosen from the service type, the path type and the path's current status. It is then passed
 * to updateStatus, and the call suspends until the returned job completes. Nothing happens when
 * there is no order detail or current path.
 */
package app.trip.coroutines

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service

suspend fun TripGlobalViewModel.nextStatus() {
    val detail = orderDetail.value ?: return
    val type = detail.service?.type
    val path = detail.currentPath ?: return
    val status = path.status
    val isRide = type in listOf(
        Service.Type.RIDE_TRIP,
        Service.Type.RIDE_ROUTE,
        Service.Type.RIDE_TAXI,
        Service.Type.RIDE_HOUR
    )
    val isExpress = type in listOf(
        Service.Type.EXPRESS_ONDEMAND
    )
    // Branches are checked top to bottom and the first match wins. Paths in CREATED, ARRIVING or
    // NEARED move to ARRIVED, and ARRIVED moves to COMPLETED. Example: an express DROP_OFF path in
    // NEARED becomes ARRIVED, and a second call completes it.
    val nextStatus = when {
        // ===== RIDE =====
        isRide && path.type == Path.Type.PICK_UP &&
                status in listOf(Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED)
        -> Path.Status.ARRIVED

        isRide && path.type == Path.Type.PICK_UP &&
                status in listOf(Path.Status.ARRIVED)
        -> Path.Status.COMPLETED

        // Round-trip, end-trip and drop-off ride paths skip ARRIVED and go straight to COMPLETED,
        // whatever their status.
        isRide &&
                path.type in listOf(
            Path.Type.ROUND_TRIP,
            Path.Type.END_TRIP,
            Path.Type.DROP_OFF
        )
        -> Path.Status.COMPLETED

        // ===== EXPRESS =====
        isExpress && path.type == Path.Type.PICK_UP &&
                status in listOf(Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED)
        -> Path.Status.ARRIVED

        isExpress && path.type == Path.Type.PICK_UP &&
                status in listOf(Path.Status.ARRIVED)
        -> Path.Status.COMPLETED

        isExpress &&
                path.type in listOf(
            Path.Type.DROP_OFF,
            Path.Type.ROUND_TRIP
        ) &&
                status in listOf(Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED)
        -> Path.Status.ARRIVED

        isExpress &&
                path.type in listOf(
            Path.Type.DROP_OFF,
            Path.Type.ROUND_TRIP
        ) &&
                status in listOf(Path.Status.ARRIVED)
        -> Path.Status.COMPLETED

        isExpress && path.type == Path.Type.RETURN &&
                status in listOf(Path.Status.CREATED, Path.Status.ARRIVING, Path.Status.NEARED)
        -> Path.Status.ARRIVED

        isExpress && path.type == Path.Type.RETURN &&
                status in listOf(Path.Status.ARRIVED)
        -> Path.Status.COMPLETED

        else -> Path.Status.COMPLETED
    }
    // The recipient type and reason are null, and the payment and invoice lists are empty.
    updateStatus(
        status = nextStatus,
        null,
        null,
        emptyList(),
        emptyList()
    ).join()
}
