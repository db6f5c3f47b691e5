/*
 * Handles the statusDriver deep link by opening the driver status screen in the main nav host with
 * a slide animation, handing on the link's bundle; any activity other than MainActivity reports it
 * unhandled.
 */
package app.deeplink3

import android.os.Bundle
import androidx.navigation.Navigation
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class StatusDriverDeepLink : DeepLinkHandler {
    override val deepLink = "exampledriver://statusDriver"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        if (activity !is MainActivity) return false
        // Navigation waits until awaitReady returns.
        activity.awaitReady()
        val navController = Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment)
        NavigationHelper.navigateWithSlideAnimation(navController, ResourceIds.openStatusDriver, bundle)
        return true
    }
}
