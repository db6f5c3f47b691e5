package app.trip.coroutines

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.OrderDetail

/**
 * Fetches the next active trip/order; returns null when the fetch fails.
 */
suspend fun TripGlobalViewModel.awaitGetNextTrip(): OrderDetail? {
    // Every Throwable maps to null, so callers see no trip and a failed fetch alike.
    return try {
        getNextTripUseCase.findActiveOrder()
    } catch (_: Throwable) {
        null
    }
}
