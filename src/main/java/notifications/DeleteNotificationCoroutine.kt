/*
 * Deletes the given notification ids through the view model's repository and reports progress on
 * deleteState: Loading first, then Success with the repository's result, or Error with the
 * unwrapped failure.
 */
package notifications

import app.core.queue.Resource
import app.request.NetworkUtils
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel

class DeleteNotificationCoroutine(private val model: NotificationDetailViewModel,
                                  private val ids: List<String>) {

    suspend fun run() {

        val state = model.deleteState
        state.postValue(Resource.Loading)
        runCatching {
            val aResource = model.deleteNotificationUseCase.repository.deleteNotifications(ids)
            state.postValue(Resource.Success(aResource))
        }.onFailure {
            val error = NetworkUtils.unwrapError(it);
            state.postValue(Resource.Error(error))
        }
    }

}
