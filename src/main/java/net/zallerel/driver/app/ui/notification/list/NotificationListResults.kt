package net.zallerel.driver.app.ui.notification.list

import app.core.queue.Resource
import app.ui.notification.NotificationStateCollector
import app.ui4.Event
import io.RefreshJob
import kotlin.jvm.internal.Ref
import net.zallerel.driver.base.ui.ConfirmDialogHost

/**
 * A delete-all result (NotificationStateCollector): while it runs a loading dialog shows, and its job is returned so
 * the next result can end it; a failure is reported.
 */
internal fun NotificationListFragment.handleDeleteResult(event: Event<Resource<*>>): RefreshJob? =
    Ref.ObjectRef<RefreshJob>().also { NotificationStateCollector(it, this).invoke(event) }.element

/** The inbox as loaded: a failed load is reported, the rows already shown stay. */
internal fun NotificationListFragment.handleState(state: Resource<*>) {
    if (state is Resource.Error) showException(state.throwable)
}

/** The list's confirm popup: its OK answers as a fragment result under [requestKey]. */
internal fun ConfirmDialogHost.Companion.showPromptWithDefaults(
    host: ConfirmDialogHost, requestKey: String, title: String?, message: String?, buttonCancel: String?, buttonOK: String?,
) = host.showDialog(true, requestKey, title, message, buttonCancel, buttonOK)
