/*
 * Shows a confirmation dialog and keeps the calling producer open until its channel closes. After
 * a fragment manager is found, one of two dialog classes is built, shown, and then handed a
 * DialogDismissSignal that wraps this producer scope.
 */
package net.zallerel.driver.base.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.viewmodel.DialogDismissSignal
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmVerticalDialogFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.awaitConfirmCoroutine(
    manager: FragmentManager?,
    host: ConfirmDialogHost,
    useSimpleDialog: Boolean,
    cancelable: Boolean,
    requestKey: String?,
    fallbackKey: String?,
    iconRes: Int?,
    title: String?,
    message: String?,
    negativeText: String?,
    positiveText: String?
) {
    // The passed manager is tried first, then the host's manager as an activity, then as a
    // fragment; if none is found, one Unit is sent and nothing is shown.
    val fragmentManager = manager
        ?: (host as? AppCompatActivity)?.supportFragmentManager
        ?: (host as? Fragment)?.parentFragmentManager
        ?: run {
            // Nothing to show the dialog on: complete right away
            trySend(Unit)
            return
        }
    val newDialog = if (useSimpleDialog) {
        // Only the vertical variant receives fallbackKey and iconRes; on both paths a null key
        // becomes an empty string.
        ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(
            cancelable, requestKey.orEmpty(), fallbackKey.orEmpty(), iconRes, title, message, negativeText, positiveText
        )
    } else {
        ConfirmDialogFragment().apply {
            arguments = bundleOf(
                "PARAM_CANCEL" to cancelable,
                "PARAM_KEY_REQUEST" to requestKey.orEmpty(),
                "PARAM_TITLE" to title,
                "PARAM_MESSAGE" to message,
                "PARAM_NEGATIVE" to negativeText,
                "PARAM_POSITIVE" to positiveText
            )
        }
    }
    newDialog.show(fragmentManager, requestKey)
    newDialog.dismissListener = DialogDismissSignal(this)
    // The block is empty, so closing the producer leaves the dialog showing.
    awaitClose { }
}
