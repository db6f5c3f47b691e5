/*
 * Handles one incoming order bundle. It reads the order id and type, suspends until both location
 * permissions are granted, and drops unaccepted orders that markSeen flags. It then logs where the
 * order came from, can auto-accept trip requests, and finally queues the screen-opening step on
 * the observer's trip queue. enqueueCheckAndOpenScreen wraps this whole sequence as one job on a
 * JobQueue that the caller supplies.
 */
package app.order.accept

import android.os.Bundle
import androidx.activity.viewModels
import analytics.tracking.AnalyticsLogger
import app.support.FlowAwait
import utils.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import app.core.queue.JobQueue
import app.core.queue.Resource
import app.core.queue.successOrNull
import app.ui4.AndroidUtils
import app.ui4.isBackgroundLocationGranted
import app.ui4.isLocationGranted

suspend fun checkAndOpenScreen(
    activity: MainActivity,
    bundle: Bundle,
    isAccepted: Boolean,
    fromApproach: Boolean,
    approachSource: String,
    orderLifecycleObserver: OrderLifecycleObserver,
    isFromApproach: Boolean

) {
    val mainViewModel = activity.viewModel
    // Obtained through the activity's viewModels delegate, so this is the activity-scoped instance
    // that other code using the same activity also sees.
    val ongoingMainViewModel: OngoingMainViewModel by activity.viewModels()

    // 1. Parse
    val orderId = bundle.getString("order_id") ?: ""
    val type = bundle.getString("type") ?: ""
    // A missing or blank order id ends processing before any waiting, logging or network call. A
    // missing type becomes empty, which skips auto-accept and later routes to the trip screen.
    if (orderId.isBlank()) return
    // Wait until both location checks pass, retrying every 200 ms
    while (!activity.isLocationGranted() || !activity.isBackgroundLocationGranted()) {
        // There is no timeout, so the coroutine stays here until both permissions are granted or
        // the coroutine is cancelled.
        delay(200)
    }

    // 3. Deduplication
    if (!isAccepted && ongoingMainViewModel.markSeen(orderId)) {
        AndroidUtils.cancelNotification(activity, 1001, orderId)
        AndroidUtils.cancelNotification(activity, 1000, orderId)
        return
    }

    // 4. Approach source analytics
    if (!fromApproach && !isAccepted) {
        // Falls back to an empty driver id when the account state is null or not a success.
        val driverId = mainViewModel.accountState.value?.successOrNull()?.data?.userId ?: ""
        AnalyticsLogger.logAnalytics("approach_order_source",
            Pair("driver_id", driverId), Pair("order_id", orderId), Pair("approach_source", approachSource))
        mainViewModel.launchSync()
    }

    // 5. Early dispatch
    if (type in listOf("trip_request")) {
        val settings = mainViewModel.settingState.value?.successOrNull()?.data
        if (settings?.autoAccept.orFalse()) {
            // RECEIVED is sent on the IO dispatcher and ACCEPTED on the caller's context. Both are
            // sent before either result is checked, and the trip job opens only if RECEIVED
            // succeeded and ACCEPTED returned a payload.
            val receiveResult = withContext(Dispatchers.IO) {
                mainViewModel.dispatchUpdateSuspend(orderId, "RECEIVED")
            }
            val acceptResult = mainViewModel.dispatchUpdateSuspend(orderId, "ACCEPTED")
            if (receiveResult is Resource.Success) {
                val payload = acceptResult.successOrNull()?.data
                if (payload != null) {
                    activity.run {
                        val awaitJob = AwaitOpenTripJob(
                            activity = activity,
                            orderId = orderId,
                            isFromPushNotification = isAccepted,
                            isFromPolling = isFromApproach,
                            skipRideServiceForEvent = fromApproach,
                            bundle = bundle,
                        )
                        FlowAwait.await(FlowAwait.create(awaitJob))
                    }
                }
            }
        }
    }

    // 7. Open screen
    orderLifecycleObserver.tripQueue.runInQueue {
        run {
            OpenScreenCoroutine(
                orderType = type,
                activity = activity,
                bundle = bundle,
                orderId = orderId,
                isAccepted = fromApproach,
                fromApproach = isFromApproach,
                orderLifecycleObserver = orderLifecycleObserver,
                isFromApproach = isAccepted
            )
        }
    }
}

/** Queues [checkAndOpenScreen] on [queue]; the order collectors (Java) call this. */
fun enqueueCheckAndOpenScreen(
    queue: JobQueue,
    activity: MainActivity,
    bundle: Bundle,
    isAccepted: Boolean,
    fromApproach: Boolean,
    approachSource: String,
    orderLifecycleObserver: OrderLifecycleObserver,
    isFromApproach: Boolean
): Any = queue.runInQueue {
    checkAndOpenScreen(activity, bundle, isAccepted, fromApproach, approachSource, orderLifecycleObserver, isFromApproach)
}
