package usecase

import app.core.queue.Resource
import app.notification2.NotificationRepository
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.noti.MessageData

/** The inbox notifications, fetched again on each collection. */
class GetListNotificationAsyncUseCase(val repository: NotificationRepository) {
    fun execute(): Flow<Resource<List<MessageData>>> = repository.getNotificationListAsync()
}
