/*
 * Shows a rating bottom sheet when a deep link arrives and suspends the caller until that sheet is
 * dismissed. handle waits for the activity to be ready, then builds a callback flow whose producer
 * shows the sheet and parks in awaitClose. The sheet's dismiss listener closes the flow, which
 * releases the awaitFlow suspension, after which handle reports success.
 */
package app.rating

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.deeplink4.DeepLinkHandler
import app.support.awaitFirst as awaitFlow
import kotlinx.coroutines.flow.callbackFlow as createChannelFlow
import kotlinx.coroutines.channels.awaitClose as awaitCloseDefault
import app.activity.awaitReady as awaitActivityReady
import net.zallerel.driver.app.ui.common.PopupActivity

class RateNavigationDeepLink: DeepLinkHandler {
    override val deepLink: String
        get() = "xanhsmdriver://rate"

    override fun matches(url: String): Boolean {
        return super.matches(url)
    }

    override suspend fun handle(activity: PopupActivity<*>, url: String, bundle: Bundle?): Boolean {
        // Showing the sheet needs the support fragment manager, so any other activity type returns
        // false and leaves the link unhandled.
        if(activity !is FragmentActivity) {
            return false
        }
        awaitActivityReady(activity)
        createChannelFlow<Unit> {
            RatingBottomSheetFragment().apply {
                arguments = bundle
                dismissListener = object: android.content.DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: android.content.DialogInterface) {
                        // Closing the producer scope ends awaitClose below, which lets the flow
                        // finish and handle resume.
                        this@createChannelFlow.close()
                    }
                }
            }.show(activity.getSupportFragmentManager(), "xanhsmdriver://income")
            // Keeps the producer suspended while the sheet is visible; without it the block would
            // return at once and the flow would end before dismissal.
            awaitCloseDefault()
        }.awaitFlow()
        return true
    }

}
