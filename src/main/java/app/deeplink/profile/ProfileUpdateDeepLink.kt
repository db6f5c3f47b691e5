/*
 * Handles the profile-update deep link by opening the profile update screen through the main
 * navigation host, and passes the link's parameters along as navigation arguments.
 */
package app.deeplink.profile

import android.os.Bundle
import androidx.navigation.findNavController
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady
import net.zallerel.driver.app.R
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class ProfileUpdateDeepLink : DeepLinkHandler {

    override val deepLink: String get() = "exampleapp://updateProfile"

    override suspend fun handle(activity: PopupActivity<*>, url: String, params: Bundle?): Boolean {
        // Any other activity gets false, which reports the link as not handled.
        if (activity !is MainActivity) {
            return false
        }
        // Suspends first, so the navigation call below runs only after the activity reports ready.
        activity.awaitReady()
        activity.findNavController(R.id.nav_host_main_fragment)
            .navigateWithSlideAnimation(R.id.action_global_profileUpdateFragment, params)
        return true
    }
}
