/*
 * Queues a trip status check when a successfully loaded order history no longer contains the trip
 * screen's current order. Loading and error results, and the case with no current order, are
 * skipped; otherwise it waits until loading ends, then runs the check through the activity's job
 * queue.
 */
package app.trip.coroutines

import androidx.lifecycle.asFlow
import app.core.queue.JobQueue
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.OrderHistory

class TripOrdersCollector(
    private val activity: TripActivity,
    private val viewModel: TripGlobalViewModel
) : FlowCollector<Resource<List<OrderHistory>>> {
    override suspend fun emit(value: Resource<List<OrderHistory>>) {
        val orderId = viewModel.orderIdLive.value ?: return
        if (value !is Resource.Success) return
        // An empty list contains no order, so with a current order set it always leads to a check.
        if (value.data.any { it.orderId == orderId }) return
        // Wait until loading has finished before checking the trip status
        activity.createViewModel()
            .isLoading
            .asFlow()
            .filter { it == false }
            .first()
        activity.jobQueue.runInQueue { activity.checkTripStatus() }
    }
}
