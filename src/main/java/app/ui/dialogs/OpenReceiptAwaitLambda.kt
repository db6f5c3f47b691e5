/*
 * Shows the e-receipt dialog with the given arguments on the activity's fragment manager, then
 * keeps the producer scope open until the dialog's dismiss listener ends it.
 */
package app.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment

class OpenReceiptAwaitLambda(
    private val bundle: Bundle?,
    private val activity: FragmentActivity
) {

    // Shows the e-receipt dialog and suspends until the dismiss listener closes the channel.
    suspend fun invokeSuspend(result: ProducerScope<Unit>) {
        val dialog = EReceiptDialogFragment().apply {
            arguments = bundle
            dismissListener = DialogDismissListener(result)
        }
        dialog.show(activity.supportFragmentManager, "xanhsmdriver://income")
        // A callbackFlow block that returns without awaitClose fails, and the caller would not
        // wait for dismissal.
        result.awaitClose()
    }

}
