/*
 * Deep link handler that opens the settings screen on the main activity once the activity is
 * ready, forwarding the incoming bundle unchanged as the navigation arguments.
 */
package app.navigation2

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import net.zallerel.driver.app.R
import app.activity.awaitReady
import androidx.navigation.findNavController
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class SettingsDeepLink : DeepLinkHandler {
    override val deepLink: String get() {
        return "xanhsmdriver://settings"
    }

    // Only the main activity hosts the settings screen.
    override suspend fun handle(
        activity: PopupActivity<*>,
        deepLink: String,
        bundle: Bundle?
    ): Boolean {
        if (activity is MainActivity) {
            activity.awaitReady()
            val navController =
                activity.findNavController(R.id.nav_host_main_fragment)
            // The bundle may be null, and it is then passed on as null.
            navController.navigateWithSlideAnimation(R.id.openSettingFragment, bundle)
            // Reports the link as handled once navigation has been requested.
            return true
        }
        return false
    }
}
