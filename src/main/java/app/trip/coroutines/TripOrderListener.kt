/*
 * Rechecks the trip status when a bundle names the order the trip screen currently holds. Bundles
 * without an id or with another id are dropped; matching ones wait for loading to end and, except
 * for the trip_dispatch and trip_request types, queue a status refresh on the activity's job
 * queue.
 */
package app.trip.coroutines

import android.os.Bundle
import androidx.lifecycle.asFlow
import app.core.queue.JobQueue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.TripActivity

class TripOrderListener(
    private val activity: TripActivity
) : FlowCollector<Bundle> {

    override suspend fun emit(value: Bundle) {
        val orderId = value.getString("order_id") ?: return
        val type = value.getString("type")
        if (orderId != activity.createViewModel().orderIdLive.value) return
        // Wait until loading has finished before checking the trip status
        activity.createViewModel()
            .isLoading
            .asFlow()
            .filter { it == false }
            .first()

        // A bundle with no type also passes this check and queues a refresh.
        if (type !in listOf("trip_dispatch", "trip_request")) {
            activity.jobQueue.runInQueue { activity.checkTripStatus() }
        }
    }
}
