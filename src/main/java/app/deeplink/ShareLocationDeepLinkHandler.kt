/*
 * On a trip screen, waits until the activity is ready, then shows the share-location confirmation
 * dialog with the incoming bundle as its arguments; both paths report the link as handled.
 */
package app.deeplink

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog
import app.activity.awaitReady

/**
 * Handles the share-location confirmation popup deep link
 */
class ShareLocationDeepLinkHandler : DeepLinkHandler {

    override val deepLink = "exampledriver://confirm_share_location"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        if (activity !is TripActivity) return true // skip safely if called outside trip

        awaitReady(activity)
        val dialog = ConfirmShareLocationDialog()
        dialog.arguments = bundle
        // The deep link string serves as the fragment tag.
        dialog.show(activity.supportFragmentManager, this.deepLink)
        return true // handled
    }
}
