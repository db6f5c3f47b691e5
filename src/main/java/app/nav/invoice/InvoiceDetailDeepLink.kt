/*
 * Handles the invoice-detail deep link by waiting for the main activity to be ready, then
 * navigating its main nav host to the trip detail destination with the link's extras as arguments.
 */
package app.nav.invoice

import app.activity.awaitReady as waitUntilReady
import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import androidx.navigation.Navigation
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity
import app.trip.items.navigateWithSlideAnimation

class InvoiceDetailDeepLink : DeepLinkHandler {
    override val deepLink: String
        get() = "exampleapp://invoiceDetail"

    override suspend fun handle(activity: PopupActivity<*>, uri: String, extras: Bundle?): Boolean {
        // Any other activity gets false, which reports the link as not handled.
        if(activity !is MainActivity) return false

        activity.waitUntilReady()
        val nav = Navigation.findNavController(activity, R.id.nav_host_main_fragment)
        nav.navigateWithSlideAnimation(R.id.openTripDetailFragment, extras)
        return true
    }
}
