package usecase

import app.notification2.NotificationRepository

/**
 * Sends the device's push token to the backend, so that pushes for this driver reach it.
 */
class RegisterFcmUseCase(val repository: NotificationRepository) {
    suspend fun register(token: String) = repository.registerFcm(token)
}
