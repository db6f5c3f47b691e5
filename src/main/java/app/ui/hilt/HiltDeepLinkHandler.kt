package app.ui.hilt

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.common.PopupActivity

/**
 * Shows the new-trip popup with the order the sender put under "DATA" and returns once the driver
 * has closed it. The sender (AwaitOpenTripJob) must use this same link.
 */
class HiltDeepLinkHandler : DeepLinkHandler {
    override val deepLink = "exampledriver://popup_trip_new"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        awaitReady(activity)
        // Each dismiss sends Unit; the first one ends the wait.
        callbackFlow<Unit> {
            val dialog = NewTripDialog().apply {
                arguments = bundle
                dismissListener = TripDismissListener(this@callbackFlow)
            }
            dialog.show(activity.supportFragmentManager, deepLink)
            awaitClose { }
        }.first()
        return true
    }
}
