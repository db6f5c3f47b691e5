/*
 * Handles the favoriteDestination deep link. When the host activity is MainActivity, it waits for
 * that activity to be ready and finds the main nav host's controller. It then navigates to the
 * address destination with a slide animation, passing the deep link's bundle on as arguments.
 */
package app.ui.address

import android.os.Bundle
import androidx.navigation.findNavController
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.main.MainActivity

internal class FavoriteDestinationDeepLink : DeepLinkHandler {
    override val deepLink: String get() = "sampledriver://favoriteDestination"

    override suspend fun handle(appCompatActivity: PopupActivity<*>, uri: String, bundle: Bundle?): Boolean {
        // Any other activity type returns false, and no navigation happens.
        return if (appCompatActivity is MainActivity) {
            appCompatActivity.awaitReady()
            val navController = appCompatActivity.findNavController(ResourceIds.nav_host_main_fragment)
            NavigationHelper.navigateWithSlideAnimation(navController, ResourceIds.openAddressFragment, bundle)
            true
        } else false
    }
}
