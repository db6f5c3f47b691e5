package usecase

import app.notification2.NotificationRepository

/** Deletes inbox notifications; its callers reach the repository directly. */
class DeleteNotificationUseCase(val repository: NotificationRepository)
