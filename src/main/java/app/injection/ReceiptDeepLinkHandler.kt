/*
 * Routes receipt links to the QR order screen of the main activity and passes the link's bundle on
 * as that destination's arguments.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.Navigation
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.resources2.ResourceIds
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

/** Opens the QR receipt of an order; the order history sends the OrderBill under "DATA". */
class ReceiptDeepLinkHandler : DeepLinkHandler {
    override val deepLink = "exampledriver://receipt"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        // Any other activity declines the link by returning false, so it stays unhandled.
        if (activity !is MainActivity) return false
        // Suspends until the activity is ready, before its nav controller is looked up.
        awaitReady(activity)
        Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment).navigate(ResourceIds.action_global_v2QrOrderFragment, bundle)
        return true
    }
}
