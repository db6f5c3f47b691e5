/*
 * Handles the service-price-changed deep link inside the trip activity. It builds a confirm dialog
 * from localized strings, registers a result listener under the dialog's request key, and then
 * shows the dialog.
 */
package app.deeplink.trip

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import app.listeners.TripInfoResultListener
import app.activity.awaitReady
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.trip.TripActivity

class ServicePriceChangedDeepLink : DeepLinkHandler {

    override val deepLink: String get() = "xanhsmdriver://servicePriceChanged"

    override suspend fun handle(activity: PopupActivity<*>, url: String, params: Bundle?): Boolean {
        if (activity !is TripActivity) {
            return false
        }
        // The texts come from the language map's current value; if the map is not loaded or a key
        // is missing, that text is empty.
        val localized = activity.createViewModel().listLanguageLive.value
        val title = localized?.get("popup_pricechanged_title") ?: ""
        val msg = localized?.get("popup_pricechanged_des") ?: ""
        val ok = localized?.get("popup_pricechanged_btn") ?: ""
        val args = ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(
            false, "KEY_REQUEST_OPEN_TRIP_INFO", "", null,
            title, msg, null, ok
        )
        activity.awaitReady()
        // The listener must be registered under the same key the dialog was built with. It
        // replaces any earlier listener for that key and is removed when the activity is
        // destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            "KEY_REQUEST_OPEN_TRIP_INFO",
            activity,
            TripInfoResultListener(),
        )
        args.show(activity.supportFragmentManager, "KEY_REQUEST_OPEN_TRIP_INFO")
        return true
    }
}
