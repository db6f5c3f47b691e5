/*
 * Opens a delivery confirmation dialog for a partner order link, but only when the hosting popup
 * activity is a trip screen and only after that screen is ready; the link's bundle becomes the
 * dialog's arguments.
 */
package app.deeplink5

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady as waitForTripReady
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog

class OrderFromPartnerDeepLink : DeepLinkHandler {
    override val deepLink get() = "exampledriver://order_from_partner"

    override suspend fun handle(
        activity: PopupActivity<*>,
        deepLink: String,
        bundle: Bundle?,
    ): Boolean {
        // Other activities still return true, so nothing is shown there.
        if (activity !is TripActivity) {
            return true
        }
        waitForTripReady(activity)
        ConfirmDeliveryDialog()
            .apply {
                arguments = bundle
            }.show(activity.supportFragmentManager, "exampledriver://order_from_partner")
        return true
    }
}
