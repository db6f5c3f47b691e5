/*
 * Handles the home deep link by returning the main screen's navigation stack to its blank fragment
 * once the activity is ready.
 */
package main.navigation

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import androidx.navigation.Navigation.findNavController
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class HomeDeepLinkHandler : DeepLinkHandler {
    override val deepLink: String
        get() = "exampledriver://home"

    override suspend fun handle(activity: PopupActivity<*>, url: String, bundle: Bundle?): Boolean {
        // Returning false leaves other activity types unhandled.
        if (activity !is MainActivity) return false

        awaitReady(activity)
        // The false argument keeps the blank fragment itself on the stack.
        findNavController(activity, R.id.nav_host_main_fragment).popBackStack(R.id.blankFragment, false)
        return true
    }
}
