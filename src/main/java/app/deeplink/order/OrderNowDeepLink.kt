/*
 * Handles the ordernow deep link by sending the main activity's navigation host to the Now screen
 * with a slide animation, passing the link's bundle along as arguments.
 */
package app.deeplink.order

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import androidx.navigation.findNavController
import net.zallerel.driver.app.R
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class OrderNowDeepLink : DeepLinkHandler {
    override val deepLink = "xanhsmdriver://ordernow"
    override suspend fun handle(
        context: PopupActivity<*>,
        link: String,
        bundle: Bundle?
    ): Boolean {
        // Any other activity gets false, meaning the link was not handled here.
        if (context !is MainActivity) return false

        // Suspends until the activity reports ready, before its navigation controller is looked
        // up.
        context.awaitReady()

        NavigationHelper.navigateWithSlideAnimation(
            context.findNavController(R.id.nav_host_main_fragment),
            R.id.action_global_nowFragment,
            bundle
        )
        return true
    }

}
