package app.ui.notification

import app.request.NetworkUtils
import app.core.queue.Resource
import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel

private suspend fun NotificationListViewModel.deleteNotification(items: ArrayList<Any>) {
    deleteResult.value = Resource.Loading
    // On failure only deleteResult changes; notificationState keeps its last value.
    try {
        val deleted = deleteUseCase.repository.delete(items)
        deleteResult.value = Resource.Success(deleted)
        notificationState.value = Resource.Success(deleted)
    } catch (e: Throwable) {
        deleteResult.value = Resource.Error(NetworkUtils.unwrapError(e))
    }
}
