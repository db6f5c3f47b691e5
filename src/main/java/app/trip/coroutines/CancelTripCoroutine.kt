package app.trip.coroutines

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Path

/**
 * Updates the order status to FAILED with the given reason and waits until the update finishes.
 */
suspend fun TripGlobalViewModel.cancel(orderId: Int?, reason: String) {
    // join suspends until the update job completes, so callers continue only after it finishes.
    updateOrderStatus(
        orderId = orderId,
        status = Path.Status.FAILED,
        reason = reason,
    ).join()
}
