/*
 * Decides, for one order, whether to open the trip screen, and signals the end of the wait by
 * sending Unit on the outcome producer. run first fetches the order detail on the IO dispatcher. A
 * failed fetch, a cancelled or completed order, or a locked future order with
 * skipRideServiceForEvent set each send at once and then suspend in awaitClose. Otherwise run
 * starts collectors on three EventBus topics and on the ongoing-order state, and each sends Unit
 * when its condition matches; it then launches TripActivity. The final awaitClose keeps the
 * producer open until the channel closes, and then launchSoundEnd clears the notification, logs
 * ring volumes and stops the alarm if one was played.
 */
package app.order.accept

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.base.entity.OrderDetail
import app.alert.AppSingletons
import app.trip.items.TripViewItemFactory
import analytics.tracking.AnalyticsLogger
import app.core.queue.Resource
import app.bus.EventBus
import app.support.FlowAwait
import app.deeplink4.sendDeeplink
import app.ui4.launchCollect
import app.util.launchCollectWithTimeout
import app.ui4.AndroidUtils
import net.zallerel.driver.app.R

/**
 * Chờ mở chuyến cho [orderId]: lấy chi tiết đơn, bỏ qua đơn đã hủy / hoàn tất, mở [TripActivity]
 * và báo về [outcome] khi đơn bị hủy, bị xóa hoặc không còn trong danh sách đang chạy.
 */
class AwaitOpenTripJob(
    private val activity: MainActivity,
    private val orderId: String,
    private val isFromPushNotification: Boolean,
    private val isFromPolling: Boolean,
    private val skipRideServiceForEvent: Boolean,
    private val bundle: Bundle,
) : FlowAwait.Job {

    override suspend fun run(outcome: ProducerScope<Unit>) {
        // The viewModels delegate resolves lazily, so the view model is scoped to MainActivity and
        // shared with it.
        val ongoing by activity.viewModels<OngoingMainViewModel>()
        // OngoingOrderFetcher turns any thrown error into Resource.Error, so the code here only
        // branches on the result type.
        val detailRes = withContext(Dispatchers.IO) { OngoingOrderFetcher.run(ongoing, orderId) }
        // Any non-Success result ends the wait here. awaitClose holds the producer until it
        // closes, and return skips the listeners and the trip launch.
        if (detailRes !is Resource.Success) {
            AndroidUtils.cancelNotification(activity, 1001, orderId)
            outcome.trySend(Unit)
            outcome.awaitClose()
            return
        }
        val order = detailRes.data
        // A failure to put the order into the bundle is swallowed by runCatching. The same bundle
        // later becomes the TripActivity extras.
        runCatching { bundle.putSerializable("ORDER", order) }
        // For a finished order, only the push path opens the invoice deeplink with the order id
        // and fee id, and only the polling path logs the completion event.
        if (order.status in listOf(OrderDetail.Status.CANCELLED, OrderDetail.Status.COMPLETED)) {
            AndroidUtils.cancelNotification(activity, 1001, orderId)
            val params = bundleOf(
                "order_id" to orderId,
                "PARAM_FEE_ID" to order.fee?.id
            )
            if (isFromPushNotification) {
                sendDeeplink("exampleapp://invoiceDetail", params)
            }
            if (isFromPolling) {
                AnalyticsLogger.logAnalytics(
                    "polling_has_trip_completed",
                    "status" to order.status.value,
                    "orderId" to orderId
                )
            }
            outcome.trySend(Unit)
            outcome.awaitClose()
            return
        }
        // A locked future order is dropped without opening the trip only when all three conditions
        // hold.
        if (
            skipRideServiceForEvent &&
            TripViewItemFactory.isDriverLocked(order) &&
            TripViewItemFactory.isOrderInFuture(order)
        ) {
            AndroidUtils.cancelNotification(activity, 1001, orderId)
            outcome.trySend(Unit)
            outcome.awaitClose()
            return
        }
        // Example: from a push notification with skipRideServiceForEvent false, silent is true, so
        // no alarm plays and the wait ends right after TripActivity starts. With both flags false,
        // the alarm plays and playSound tells launchSoundEnd to stop it.
        val silent = skipRideServiceForEvent || isFromPushNotification
        val playSound = !silent
        val obvoVia = order.isObvoVia
        if (!silent) {
            AppSingletons.getSingleton().playAlarm(R.raw.ping)
        }
        // Ends the wait when this topic reports trip_cancel or trip_clear for this order. Order
        // ids are compared ignoring case.
        EventBus.observe("net.zallerel.driver.app.order").launchCollect(outcome) { data ->
            val eventOrderId = data.getString("order_id")
            val type = data.getString("type")
            if (eventOrderId.equals(orderId, ignoreCase = true) && type in listOf("trip_cancel", "trip_clear")) {
                AnalyticsLogger.logAnalytics("Trip reject", "order_id" to orderId)
                outcome.trySend(Unit)
            }
        }
        // A VIEW status for this order only clears the notification and does not end the wait.
        EventBus.observe("net.zallerel.driver.app.in_trip_view").launchCollect(outcome) { data ->
            val eventOrderId = data.getString("order_id")
            val status = data.getString("STATUS")
            if (eventOrderId.equals(orderId, ignoreCase = true) && status in listOf("VIEW")) {
                AndroidUtils.cancelNotification(activity, 1001, orderId)
            }
        }
        // Ends the wait when the user disables the new-trip notification for this order.
        EventBus.observe("USER_DISABLED_NEW_TRIP_NOTIFICATION").launchCollect(outcome) { data ->
            if (data.getString("order_id").equals(orderId, ignoreCase = true)) {
                outcome.trySend(Unit)
            }
        }
        // Only a Success list that is empty or lacks this order id sends. Error and other results
        // are ignored. 60000L is the timeout passed to the collector.
        val ongoingFlow = ongoing.onGoingFastState.asFlow()
        // Kết thúc khi danh sách đang chạy không còn chứa đơn này
        ongoingFlow.launchCollectWithTimeout(outcome, 60000L) { result ->
            if (result is Resource.Success) {
                val histories = result.data
                if (histories.isEmpty() || histories.none { it.orderId.equals(orderId, ignoreCase = true) }) {
                    AnalyticsLogger.logAnalytics(
                        "Trip Not Found In OnGoing",
                        "order_id" to orderId,
                        "Is Play Sound" to playSound.toString(),
                        "Is Ride Connecting" to order.isObvoVia.toString()
                    )
                    outcome.trySend(Unit)
                }
            }
        }
        // Starts after all collectors are set up. After a 100 ms delay, a silent run ends the
        // wait. For obvoVia, the order id is stored in prefs (an empty string when null) along
        // with the flag, an event is posted and the ride-connecting popup opens. Otherwise the
        // new-trip popup opens.
        outcome.launch {
            val intent = Intent(activity, TripActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            delay(100)
            if (silent) {
                outcome.trySend(Unit)
            } else if (obvoVia) {
                val prefs = ongoing.sharedPrefs
                prefs.setOrderIdObvoVia(order.id ?: "")
                prefs.setObvoVia(true)
                EventBus.post("is_ride_connecting", "ORDER" to order)
                sendDeeplink("xanhsmdriver://popup_ride_connecting", bundleOf("DATA" to order))
            } else {
                sendDeeplink("exampledriver://popup_trip_new", bundleOf("DATA" to order))
            }
        }
        // The awaitClose block runs when the channel closes or is cancelled, so cleanup happens on
        // every path that reaches this line.
        outcome.awaitClose { launchSoundEnd(orderId, playSound) }
    }

    /**
     * Each volume read sits in runCatching, so a failed read logs as the string "null". The alarm
     * stop is synchronized on the shared singleton.
     */
    private fun launchSoundEnd(orderId: String, playSound: Boolean) {
        AndroidUtils.cancelNotification(activity, 1001, orderId)
        val length = runCatching {
            (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(
                AudioManager.STREAM_RING
            )
        }.getOrNull()
        val volumeCur = runCatching {
            (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getStreamVolume(AudioManager.STREAM_RING)
        }.getOrNull()
        AnalyticsLogger.logAnalytics(
            "Trip Sound End",
            "order_id" to orderId,
            "Is Play Sound" to playSound.toString(),
            "Volume Max" to length.toString(),
            "Volume Current" to volumeCur.toString()
        )
        if (playSound) {
            synchronized(AppSingletons.getSingleton()) { AppSingletons.getSingleton().stop() }
        }
    }
}
