package app.notification2

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.noti.MessageData

/** The notification inbox (CleverTap App Inbox), the live notification stream and the push token (NotificationRepositoryImpl). */
interface NotificationRepository {
    suspend fun fetchInboxMessages(): List<MessageData>

    suspend fun deleteInboxMessages(messageIds: List<String>): List<MessageData>

    fun listenerNotificationAsync(): Flow<Map<String, String>>

    suspend fun markInboxMessageRead(messageId: String)

    suspend fun registerFcm(token: String)

    fun getNotificationListAsync(): Flow<Resource<List<MessageData>>>

    /** [deleteInboxMessages] under the names the list's delete-all and the detail's delete call it by. */
    suspend fun delete(messageIds: List<Any>): List<MessageData> = deleteInboxMessages(messageIds.map { it.toString() })

    suspend fun deleteNotifications(messageIds: List<String>): List<MessageData> = deleteInboxMessages(messageIds)
}
