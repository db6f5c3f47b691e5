/*
 * Handles the popup_ride_connecting deep link in TripActivity by running a callback flow that
 * shows the new-trip dialog, then suspending in awaitCompletion on that flow before reporting the
 * link handled.
 */
package app.trip.connect

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.support.awaitFirst as awaitCompletion
import kotlinx.coroutines.flow.callbackFlow as producerFlow
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.trip.TripActivity

class PopupObvoViaDeepLink : DeepLinkHandler {

    override val deepLink: String = "xanhsmdriver://popup_ride_connecting"

    override suspend fun handle(
        context: PopupActivity<*>,
        link: String,
        bundle: Bundle?
    ): Boolean {
        // Any other activity gets false, so the link is not handled here.
        if (context !is TripActivity) return false
        // The activity must report ready before the dialog is shown on its fragment manager.
        context.awaitReady()
        producerFlow<Unit> {
            openAwaitCloseNewTrip(bundle, context)
        }.awaitCompletion()
        return true
    }

}
