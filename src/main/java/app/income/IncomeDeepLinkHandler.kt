/*
 * Handles the income deep link for any FragmentActivity. It shows IncomeDialogFragment with the
 * push extras, suspends until the dialog is dismissed, then returns true. The dialog is shown
 * inside a callbackFlow, and its dismiss listener receives the producer scope so it can end the
 * wait.
 */
package app.income

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.activity.awaitReady as awaitActivityReady
import app.deeplink4.DeepLinkHandler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.common.PopupActivity
import net.zallerel.driver.app.ui.common.notify_income.IncomeDialogFragment

class IncomeDeepLinkHandler : DeepLinkHandler {
    override val deepLink: String get() {
        return "xanhsmdriver://income";
    }

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, pushData: Bundle?): Boolean {
        if (activity !is FragmentActivity) {
            return false;
        }

        awaitActivityReady(activity)

        // Shows the income dialog and suspends until its listener reports the dismissal
        callbackFlow<Unit> {
            showDialog(pushData, activity);

            // first() finishes after the first emitted value, which cancels the flow and releases
            // this awaitClose.
            awaitClose();
        }.first()

        return true;
    }

    private fun ProducerScope<Unit>.showDialog(pushData: Bundle?, activity: FragmentActivity) {
        val dialog = IncomeDialogFragment();
        dialog.arguments = pushData
        dialog.dismissListener = IncomeDismissListener(this)

        dialog.show(activity.supportFragmentManager, "xanhsmdriver://income");
    }
}
