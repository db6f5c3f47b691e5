/*
 * Handles the account deep link by navigating the main activity's nav host to the profile screen
 * with a slide animation, passing the extras along.
 */
package app.deeplink2

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.resources2.ResourceIds
import androidx.navigation.Navigation
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

// Account deep link handler
class DeepLinkAccountHandler : DeepLinkHandler {

    override val deepLink: String
        get() = "exampleapp://account"

    override suspend fun handle(activity: PopupActivity<*>, link: String, extras: Bundle?): Boolean {
        // Any other activity returns false, leaving the link unhandled.
        if (activity !is MainActivity) return false

        // Navigation waits until awaitReady returns.
        activity.awaitReady()

        NavigationHelper.navigateWithSlideAnimation(
            Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment),
            ResourceIds.openProfileFragment,
            extras
        )

        return true
    }
}
