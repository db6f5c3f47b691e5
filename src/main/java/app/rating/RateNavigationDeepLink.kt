package app.rating

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.deeplink4.DeepLinkHandler
import app.support.awaitFlow
import app.support.createChannelFlow
import app.channel.awaitCloseDefault
import app.lifecycle.awaitActivityReady
import net.zallerel.driver.app.ui.common.PopupActivity

class RateNavigationDeepLink: DeepLinkHandler {
    override val deepLink: String
        get() = "xanhsmdriver://rate"

    override fun matches(url: String): Boolean {
        return super.matches(url)
    }

    override suspend fun handle(activity: PopupActivity<*>, url: String, bundle: Bundle?): Boolean {
        // Showing the sheet needs a support fragment manager, so other activities are reported as
        // not handled.
        if(activity !is FragmentActivity) {
            return false
        }
        awaitActivityReady(activity)
        // Suspends handle until the sheet is dismissed: onDismiss closes this channel, which ends
        // awaitFlow and lets handle return true.
        createChannelFlow<Unit> {
            RatingBottomSheetFragment().apply {
                arguments = bundle
                dismissListener = object: DismissListener {
                    override fun onDismiss() {
                        this@createChannelFlow.close()
                    }
                }
            }.show(activity.getSupportFragmentManager(), "xanhsmdriver://income")
            awaitCloseDefault()
        }.awaitFlow()
        return true
    }

}
