package history

import android.os.Bundle
import androidx.navigation.findNavController
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.trip.items.navigateWithSlideAnimation
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

/** Opens the order history (completed and cancelled tabs) on the main screen; the left menu's history entry sends it. */
class HistoryNavigationDeepLink : DeepLinkHandler {
    override val deepLink: String get() = "exampleapp://orderHistory"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        // Only the main activity hosts the history screen.
        if (activity !is MainActivity) return false
        activity.awaitReady()
        activity.findNavController(R.id.nav_host_main_fragment).navigateWithSlideAnimation(R.id.openOrderHistoryFragment, bundle)
        return true
    }
}
