/*
 * Handles the beltaDexTimeout deep link by showing a BeltaDexTimeoutDialogFragment on the
 * activity. handle then suspends until the callbackFlow built around the dialog yields, and only
 * after that reports the link as handled.
 */
package app.beltadex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.awaitClose
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.common.PopupActivity

class BeltaDexTimeoutDeepLink : DeepLinkHandler {
    override val deepLink: String
        get() = "sampledriver://beltaDexTimeout"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, data: Bundle?): Boolean {
        // Only a FragmentActivity has the supportFragmentManager needed to show the dialog, so any
        // other activity reports the link as not handled.
        if (activity !is FragmentActivity) return false
        awaitReady(activity)
        callbackFlow<Unit> { val scope = this
            val fragment = BeltaDexTimeoutDialogFragment().apply {
                dismissListener = DismissListener(scope)
            }
            fragment.show(activity.supportFragmentManager, "xanhsmdriver://income")
            // Keeps the flow open until the dialog closes the scope.
            awaitClose()
        }.first()
        return true
    }
}
