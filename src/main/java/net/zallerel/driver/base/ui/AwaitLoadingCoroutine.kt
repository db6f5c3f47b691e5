/*
 * Shows a loading dialog from inside a producer and keeps it up until the producer closes. It
 * finds the fragment manager the same way as the confirm dialog.
 */
package net.zallerel.driver.base.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.viewmodel.DialogDismissForwarder
import app.ui.dialog.LoadingDialogFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.awaitLoadingCoroutine(
    manager: FragmentManager?,
    host: FragmentSuspendHost,
    cancelable: Boolean
) {
    val fragmentManager = manager
        ?: (host as? AppCompatActivity)?.supportFragmentManager
        ?: (host as? Fragment)?.parentFragmentManager
        ?: run {
            // Nothing to show the dialog on: complete right away
            trySend(Unit)
            return
        }
    val newDialog = LoadingDialogFragment().apply {
        arguments = bundleOf("PARAM_CANCEL" to cancelable)
    }
    // The tag is fixed, so every loading dialog uses the same tag.
    newDialog.show(fragmentManager, "LOADING_DIALOG_FRAGMENT")
    newDialog.dismissListener = DialogDismissForwarder(this)
    // Unlike the confirm variant, closing or cancelling the producer dismisses the dialog.
    awaitClose { newDialog.dismiss() }
}
