/*
 * Opens the screen for one order by choosing a job by type. trip_request orders wait on
 * AwaitOpenOrderCoroutine, which gets the observer's order view, and every other type waits on
 * AwaitOpenTripJob. Each job is wrapped with FlowAwait.create and handed to FlowAwait.await.
 */
package app.order.accept

import android.os.Bundle
import app.support.FlowAwait
import net.zallerel.driver.app.ui.main.MainActivity

suspend fun OpenScreenCoroutine(
    orderType: String, // orderType = bundle.getString("type")
    orderLifecycleObserver: OrderLifecycleObserver,
    activity: MainActivity,
    bundle: Bundle,
    orderId: String,
    isAccepted: Boolean,
    fromApproach: Boolean,
    isFromApproach: Boolean
) {

    timber.log.Timber.tag("checkAndOpenScreen")
    timber.log.Timber.d("openScreen AcceptOrderViewImpl ")

    // Any type other than exactly trip_request takes the trip branch, and that includes an empty
    // type.
    if (orderType in listOf("trip_request")) {
        FlowAwait.await(
            FlowAwait.create(
            AwaitOpenOrderCoroutine(
                activity = activity,
                bundle = bundle,
                orderId = orderId,
                isAccepted = fromApproach,
                fromApproach = isFromApproach,
                orderView = orderLifecycleObserver.orderView
            )
        ))
    } else {
        FlowAwait.await(FlowAwait.create(
            AwaitOpenTripJob(
            activity = activity,
            orderId = orderId,
            isFromPushNotification = isFromApproach,
            isFromPolling = fromApproach,
            skipRideServiceForEvent = isAccepted,
            bundle = bundle
        )
        ))
    }

}
