package app.calriro

import androidx.fragment.app.FragmentManager
import net.zallerel.driver.base.ui.FragmentSuspendHost

/** The host's loading dialog for callers that name its text (the dialog shows none) and cancelability. */
suspend fun FragmentSuspendHost.showSuspendDialog(text: String?, isCancelable: Boolean) =
    showSuspendDialog(null as FragmentManager?, isCancelable)
