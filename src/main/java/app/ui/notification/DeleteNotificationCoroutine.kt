/*
 * Deletes notifications through the view model's repository and reports progress on deleteResult:
 * Loading first, then Success with the value the delete returns, or Error. The class wraps that
 * call as a suspend function of a CoroutineScope so that it can be launched.
 */
package app.ui.notification

import app.request.NetworkUtils
import app.core.queue.Resource
import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel

private suspend fun NotificationListViewModel.deleteNotification(items: ArrayList<Any>) {
    deleteResult.value = Resource.Loading
    try {
        val deleted = deleteUseCase.repository.delete(items)
        deleteResult.value = Resource.Success(deleted)
        // On success, the same value also replaces notificationState; a failure leaves
        // notificationState unchanged.
        notificationState.value = Resource.Success(deleted)
    } catch (e: Throwable) {
        deleteResult.value = Resource.Error(NetworkUtils.unwrapError(e))
    }
}

/** The delete launch GetAllMessageCoroutine starts for the listed [ids]. */
class DeleteNotificationCoroutine(
    private val viewModel: NotificationListViewModel,
    private val ids: ArrayList<Any>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.deleteNotification(ids)
}
