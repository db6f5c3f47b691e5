package usecase

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/** Loads the driver's face verification again; observers of the kept value get the new one. */
class GetFaceVerificationUseCase(val repository: AccountDataSource) {
    suspend operator fun invoke(): FaceVerificationResponse = repository.faceVerification()
}
