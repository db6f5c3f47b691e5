package app.navigation3

import android.os.Bundle
import androidx.navigation.findNavController
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity
import app.resources2.ResourceIds

class GeneralDeepLinkHandler : DeepLinkHandler {
    override val deepLink: String
        get() = "exampleapp://general"

    override suspend fun handle(activity: PopupActivity<*>, path: String, query: Bundle?): Boolean {
        // Any other activity returns false, so the link counts as not handled.
        if (activity !is MainActivity) return false
        // The handler waits for the activity to be ready before it looks up the nav controller.
        awaitReady(activity)
        val navHost = activity.findNavController(ResourceIds.nav_host_main_fragment)
        NavigationHelper.navigateWithSlideAnimation(navHost, ResourceIds.openLeftMenuFragment, query)
        return true
    }
}
