/*
 * Handles the e-receipt deep link. Once the activity is ready, it shows the receipt dialog and
 * suspends until the dialog closes, then returns true. Activities that are not fragment activities
 * are declined with false.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.deeplink4.DeepLinkHandler
import app.activity.awaitReady
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.common.PopupActivity

class ReceiptDeepLinkHandler : DeepLinkHandler {

    override val deepLink: String get() {
        return "xanhsmdriver://e_receipt"
    }

    override suspend fun handle(
        activity: PopupActivity<*>,
        deepLink: String,
        bundle: Bundle?
    ): Boolean {
        // Showing the dialog needs a support fragment manager.
        if (activity !is FragmentActivity) return false
        activity.awaitReady()
        // Completes once the dialog has been closed.
        callbackFlow<Unit> {
            OpenReceiptAwaitLambda(bundle, activity).invokeSuspend(this)
        }.first()
        return true
    }
}
