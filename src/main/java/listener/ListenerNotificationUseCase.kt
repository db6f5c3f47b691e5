package listener

import app.notification2.NotificationRepository

/** The signed-in driver's server-sent notifications (NotificationRepository.listenerNotificationAsync). */
class ListenerNotificationUseCase(val repository: NotificationRepository)
