/*
 * Handles the cod deep link only inside MainActivity. Once the activity is ready, it opens the cod
 * screen through the main nav host with a slide animation, passes the push extras as arguments,
 * and reports true.
 */
package app.cod

import android.os.Bundle
import app.activity.awaitReady as awaitActivityReady
import app.deeplink4.DeepLinkHandler
import androidx.navigation.Navigation.findNavController as findNavHostController
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class CodDeepLinkHandler : DeepLinkHandler {
    override val deepLink: String get() {
        return "xanhsmdriver://cod";
    }

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, pushData: Bundle?): Boolean {
        if (activity !is MainActivity) {
            return false;
        }

        // Waiting first lets the nav host view be looked up in the activity.
        awaitActivityReady(activity)

        NavigationHelper.navigateWithSlideAnimation(
            findNavHostController(activity, ResourceIds.nav_host_main_fragment),
            ResourceIds.open_cod_fragment,
            pushData,
        );

        return true;
    }
}
