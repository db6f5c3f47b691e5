/*
 * Opens the heat map detail screen for the heatmap_detail deep link. It handles the link only in
 * MainActivity and waits until that activity is ready. It then finds the main nav host's
 * controller and navigates with slide-up animations, passing the link's extras as arguments.
 */
package app.heatmap

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import app.resources2.AnimRes
import app.resources2.ResourceIds
import androidx.navigation.Navigation
import app.ui4.NavigationSlideKt.navigateWithAnimations
import app.activity.awaitReady
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

class HeatMapDetailDeepLink : DeepLinkHandler {

    override val deepLink: String get() {
        return "exampledriver://heatmap_detail"
    }

    override suspend fun handle(activity: PopupActivity<*>, link: String, extras: Bundle?): Boolean {
        // Any other activity leaves the link unhandled.
        if (activity !is MainActivity) return false
        awaitReady(activity)

        val nav = Navigation.findNavController(
          activity, ResourceIds.nav_host_main_fragment
        )
        navigateWithAnimations(nav,
          ResourceIds.action_global_heatMapDetailFragment,
          extras,
          AnimRes.slide_in_up,
          AnimRes.slide_out_up,
          AnimRes.slide_in_up,
          AnimRes.slide_out_up,
        )
        return true
    }
}
