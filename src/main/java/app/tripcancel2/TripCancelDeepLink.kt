/*
 * Shows the trip-cancel dialog for a deep link, suspends until the dialog is dismissed, and then
 * reports the link as handled.
 */
package app.tripcancel2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.support.FlowAwait.await as awaitFlow
import kotlinx.coroutines.flow.callbackFlow as producerFlow
import app.ui4.BundleUtils.getBundleString
import app.deeplink4.DeepLinkHandler
import kotlinx.coroutines.channels.awaitClose
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.order.OrderActivity
import net.zallerel.driver.app.ui.trip.TripActivity

class TripCancelDeepLink: DeepLinkHandler {
    override val deepLink: String get() {
        return "xanhsmdriver://trip_popup_trip_cancel"
    }
    override suspend fun handle(
        activity: PopupActivity<*>,
        deepLinkUri: String,
        params: Bundle?
    ): Boolean {
        // The handler needs a FragmentActivity for its supportFragmentManager; otherwise the link
        // stays unhandled.
        if (activity !is FragmentActivity) return false
        val activityOfTrip = if (activity is OrderActivity || activity is TripActivity) activity.intent.getStringExtra("order_id") else null
        val orderIdFromParams = getBundleString("order_id", params)

        // Equal ids decline the link and leave it cached. For example, an order screen opened for
        // "42" with params carrying "42" returns false.
        if (activityOfTrip == orderIdFromParams) return false
        // Show the dialog and suspend until its dismiss listener closes the channel
        awaitFlow(
            producerFlow<Unit> {
                // The deep-link string is also used as the fragment tag, and the params become the
                // dialog's arguments.
                TripCancelDialogFragment().also { dialog ->
                    dialog.arguments = params
                    dialog.dismissListener = CancelDismissListener(this)
                }.show(activity.supportFragmentManager, deepLink)
                awaitClose()
            }
        )
        // This is reached only after the dialog flow completes, so the replay cache is cleared
        // after dismissal rather than when the dialog is shown.
        return true
    }
}
