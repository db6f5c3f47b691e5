/*
 * Shows a non-cancellable loading dialog with the given text from inside a channel producer, and
 * keeps it up while the producer stays open. The fragment manager passed in is used first, and the
 * activity's is the fallback.
 */
package app.base.viewmodel

import androidx.fragment.app.FragmentManager
import app.ui.dialog.LoadingWithDescriptionDialogFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import net.zallerel.driver.app.ui.trip.TripActivity
import androidx.core.os.bundleOf

class LoadingDialogShower(val fm: FragmentManager?, val act: TripActivity, val text: String) {
	suspend fun ProducerScope<Unit>.awaitShowLoading() {
		// Without a fragment manager no dialog can be shown, so signal completion at once.
		val manager: FragmentManager = fm ?: act.getSupportFragmentManager() ?: run {
			trySend(Unit)
			return
		}
		val dialog: LoadingWithDescriptionDialogFragment = LoadingWithDescriptionDialogFragment()
		dialog.setArguments(bundleOf("PARAM_CANCEL" to false, "PARAM_TEXT_DES_DIALOG_RELOADS" to text))
		dialog.show(manager, "LOADING_HAS_DES_DIALOG_FRAGMENT")
		dialog.dismissListener = DialogDismissNotifier(this@awaitShowLoading)
		// Suspends until the channel is closed or cancelled, and only then dismisses the dialog.
		awaitClose { dialog.dismiss() }
	}
}
