/*
 * Handles the trip-home deep link by popping the trip activity's back stack down to the blank
 * fragment once the activity is ready.
 */
package app.deeplink.trip

import android.os.Bundle
import androidx.navigation.findNavController
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.trip.TripActivity

class TripHomeDeepLink : DeepLinkHandler {

    override val deepLink: String get() = "xanhsmdriver://tripHome"

    override suspend fun handle(activity: PopupActivity<*>, url: String, params: Bundle?): Boolean {
        if (activity !is TripActivity) {
            return false
        }
        activity.awaitReady()
        activity.findNavController(R.id.nav_host_main_fragment)
            .popBackStack(R.id.blankFragment, false)
        return true
    }
}
