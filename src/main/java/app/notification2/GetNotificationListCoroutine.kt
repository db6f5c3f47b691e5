/*
 * Feeds a producer channel with the notification list wrapped in Resource values. invoke first
 * runs one inbox fetch; if that fetch throws, it sends a Resource.Error holding the unwrapped
 * throwable. It then collects the repository's LiveData as a flow, sending each list as
 * Resource.Success, and stays suspended until the channel closes. Success values arrive only
 * through the LiveData that fetchInboxMessages posts to, not from the fetch's return value.
 */
package app.notification2

import androidx.lifecycle.asFlow
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.launchCollect
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.base.entity.noti.MessageData

class GetNotificationListCoroutine(
    private val notificationRepo: NotificationRepositoryImpl,
) {
    /**
     * Passed to awaitClose, so closing the channel runs no cleanup.
     */
    object ListFetchUnitLambda : Function0<Unit> {
        override fun invoke() {
        }
    }

    class NotificationListCollector(
        private val session: ProducerScope<Resource<List<MessageData>>>,
    ) :
        FlowCollector<List<MessageData>> {
        /**
         * Non-suspending send, so a list the channel cannot take is dropped rather than blocking
         * the LiveData flow.
         */
        override suspend fun emit(messages: List<MessageData>) {
            session.trySend(Resource.Success(messages))
        }
    }

    suspend operator fun invoke(session: ProducerScope<Resource<List<MessageData>>>) {
        // A failed fetch does not end the flow. The error is sent, and collection of the LiveData
        // still starts below.
        runCatching { notificationRepo.fetchInboxMessages() }.exceptionOrNull()
            ?.let { throwable ->
                session.trySend(
                    Resource.Error(
                        NetworkUtils.unwrapError(
                            throwable,
                        ),
                    ),
                )
            }


        notificationRepo.notificationsLiveData.asFlow().launchCollect(
            session,
            collector = NotificationListCollector(session),
        )

        // Keeps the callbackFlow open after collection starts, so updates keep arriving until the
        // collector cancels.
        session.awaitClose(ListFetchUnitLambda)
    }
}
