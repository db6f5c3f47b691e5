/*
 * Routes the battery deep link to the EV charge screen: handle accepts only a MainActivity, waits
 * for it to be ready, then navigates there with a slide animation, passing the bundle through.
 */
package app.evcharging

import android.os.Bundle
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import net.zallerel.driver.app.R
import androidx.navigation.findNavController
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class BatteryDeeplinkHandler : DeepLinkHandler {
    override val deepLink: String get() = "exampledriver://battery"

    /**
     * Adds no rule of its own and defers entirely to the DeepLinkHandler default.
     */
    override fun matches(link: String): Boolean {
        return super.matches(link)
    }

    override suspend fun handle(activity: PopupActivity<*>, link: String, bundle: Bundle?): Boolean {
        // Any other activity type makes handle report the link as not handled.
        if (activity !is MainActivity) return false

        activity.awaitReady()
        activity.findNavController(R.id.nav_host_main_fragment).navigateWithSlideAnimation(R.id.action_global_evChargeFragment, bundle)
        return true
    }
}
