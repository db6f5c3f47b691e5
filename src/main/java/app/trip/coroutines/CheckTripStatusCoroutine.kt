package app.trip.coroutines

import net.zallerel.driver.app.ui.trip.TripActivity

// Suspends until the order detail refresh job has completed.
internal suspend fun TripActivity.checkTripStatus() {
    // join returns once the job ends, even if it failed.
    createViewModel().refreshOrderDetail().join()
}
