package app.account.usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.api.account.request.faceId.CheckInRequest

/** Reports the driver's face check-in before a shift (CheckInViewModel). */
class TripUseCase(val accountRepository: AccountDataSource) {
    suspend fun checkIn(status: String, matchingRate: Float) {
        accountRepository.checkIn(CheckInRequest(checkInStatus = status, checkInMatchingRate = matchingRate))
    }
}
