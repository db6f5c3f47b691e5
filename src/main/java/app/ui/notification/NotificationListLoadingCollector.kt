package app.ui.notification

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment
import net.zallerel.driver.base.ui.FragmentSuspendHost

private suspend fun NotificationListFragment.collectLoading() {
    val fragment = this@collectLoading
    // Shown through the parent fragment manager, not this fragment's child manager.
    FragmentSuspendHost.SuspendHostDefaults.showSuspendDialog(fragment, fragment.parentFragmentManager, false)
}
