/*
 * Shows the suspend dialog over the notification list through the fragment's parent fragment
 * manager, passing false as the last argument. The class wraps this as a suspend function of a
 * CoroutineScope so it can be launched as a coroutine, and its continuation parameter is ignored.
 */
package app.ui.notification

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment
import net.zallerel.driver.base.ui.FragmentSuspendHost

private suspend fun NotificationListFragment.collectLoading() {
    val fragment = this@collectLoading
    FragmentSuspendHost.SuspendHostDefaults.showSuspendDialog(fragment, fragment.parentFragmentManager, false)
}

/** The loading launch NotificationStateCollector starts while a delete runs: the suspend dialog, until cancelled. */
class NotificationListLoadingCollector(
    private val fragment: NotificationListFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.collectLoading()
}
