/*
 * Lets a host show a loading dialog that lives exactly as long as a suspend call, with the body
 * shared in SuspendHostDefaults.
 */
package net.zallerel.driver.base.ui

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/** Shows LoadingDialogFragment until the caller's coroutine is cancelled or the dialog is dismissed. */
interface FragmentSuspendHost {
    suspend fun showSuspendDialog(fragmentManager: FragmentManager?, cancelable: Boolean) =
        SuspendHostDefaults.showSuspendDialog(this, fragmentManager, cancelable)

    object SuspendHostDefaults {
        @JvmStatic
        suspend fun showSuspendDialog(host: FragmentSuspendHost, fragmentManager: FragmentManager?, cancelable: Boolean) {
            // first() returns on the first emitted value and cancels the flow, so the call
            // suspends until one arrives.
            callbackFlow { awaitLoadingCoroutine(fragmentManager, host, cancelable) }.first()
        }
    }
}
