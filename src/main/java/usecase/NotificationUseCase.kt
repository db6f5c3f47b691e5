package usecase

import app.notification2.NotificationRepository
import net.zallerel.driver.base.entity.noti.MessageData

/** One inbox notification by id, marked as read; null when the inbox no longer holds it. */
class NotificationUseCase(val repository: NotificationRepository) {
    data class Params(val id: String)

    suspend fun execute(params: Params): MessageData? {
        repository.markInboxMessageRead(params.id)
        return repository.fetchInboxMessages().firstOrNull { it.id == params.id }
    }
}
