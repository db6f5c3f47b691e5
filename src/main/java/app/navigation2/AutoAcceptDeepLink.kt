/*
 * Deep link handler that, on the main activity, waits until the activity is ready and then opens
 * the settings screen, passing the deep link string along as the service id argument.
 */
package app.navigation2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.deeplink4.DeepLinkHandler
import net.zallerel.driver.app.R
import app.activity.awaitReady
import androidx.navigation.findNavController
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class AutoAcceptDeepLink : DeepLinkHandler {
    override val deepLink: String get() {
        return "xanhsmdriver://autoAccept"
    }

    // Only the main activity hosts the settings screen.
    override suspend fun handle(
        activity: PopupActivity<*>,
        deepLink: String,
        bundle: Bundle?
    ): Boolean {
        if (activity is MainActivity) {
            // Navigation starts only after awaitReady returns.
            activity.awaitReady()
            val navController =
                activity.findNavController(R.id.nav_host_main_fragment)
            navController.navigateWithSlideAnimation(
                R.id.openSettingFragment,
                bundleOf("PARAM_SERVICE_ID" to deepLink)
            )
            return true
        }
        return false
    }
}
