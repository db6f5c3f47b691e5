/*
 * Fetches the next trip on the IO dispatcher and, if there is one, opens a trip screen for its id
 * from the application context.
 */
package net.zallerel.driver.app.ui.trip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.coroutines.awaitGetNextTrip
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.base.entity.OrderDetail

suspend fun CoroutineScope.openNextTrip(activity: TripActivity) {
    val tripViewModel = activity.createViewModel()
    val nextOrder: OrderDetail? = withContext(
        coroutineContext + Dispatchers.IO,
        { tripViewModel.awaitGetNextTrip() }
    )
    // A null next order opens nothing.
    nextOrder?.let {
        TripActivity.Launcher.start(DriverApplication.getInstance(), nextOrder.id)
    }
}
